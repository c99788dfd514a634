/*
 * A no-argument action that hands a list of song ids and a start position to a player chosen by
 * kind. Kind 1 calls AudiusTracks.INSTANCE.addSongsAndPlay, and all other kinds call
 * RadioStations.INSTANCE.publishShortcuts. The same unit value is returned in every branch.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.widget.Toast;

import app.music.AudiusTracks;
import app.music.RadioStations;

import java.util.List;

public final class PlayerLaunchAction implements Function0 {
    public final int kind;
    public final Context context;
    public final List ids;
    public final int position;

    public PlayerLaunchAction(Context context, List ids, int position, int kind) {
        this.kind = kind;
        this.context = context;
        this.ids = ids;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        // The ids are cast to List<Long> unchecked, so a non-Long element fails only where it is
        // read.
        List songIds = this.ids;
        int startPosition = this.position;
        switch (kind) {
            case 0:
            RadioStations radioStationsDictRS = RadioStations.INSTANCE;
            radioStationsDictRS.publishShortcuts(context, songIds, startPosition);
            unit = Unit.INSTANCE;
            break;
            case 1:
            AudiusTracks audiusTracksDictAT = AudiusTracks.INSTANCE;
            // A false result means the songs were not started, and a toast then tells the user.
            if (!audiusTracksDictAT.addSongsAndPlay(context, songIds, startPosition)) {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "\u5fae\u5149\u7684\u64ad\u653e\u5668\u6ca1\u8d77\u6765", 0).show();
            }
            break;
            default:
            radioStationsDictRS = RadioStations.INSTANCE;
            radioStationsDictRS.publishShortcuts(context, songIds, startPosition);
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
