/*
 * Coroutine body that turns each station into a shortcut through RadioStations.toShortcut with the
 * job's tag. It then hands the list and 0 to ShareCardHelper.playSongs. The result is null when
 * playSongs returns true and a fixed error message when it returns false, so callers should check
 * for null.
 */
package app.music;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class PlayerLaunchJob extends U2.i_2 implements a3.e_2 {

    public final Context context;

    public final List stations;

    public final String tag;

    public PlayerLaunchJob(Context context, List list, String str, S2.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.stations = list;
        this.tag = str;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((PlayerLaunchJob) i((S2.d_2) obj2, (k3.v_2) obj)).k(O2.n_2.a);
    }

    @Override
    public final S2.d_2 i(S2.d_2 continuation, Object obj) {
        // Copies context, stations and tag into a new instance bound to the given continuation. h
        // uses this and runs k straight away with O2.n_2.a.
        List list = this.stations;
        String str = this.tag;
        return new PlayerLaunchJob(this.context, list, str, continuation);
    }

    @Override
    public final Object k(Object obj) {
        android.support.v4.media.session.b_2.T(obj);
        Iterable<Station> iterable = this.stations;
        // The output keeps the stations' order, one shortcut per station. An empty station list
        // still reaches playSongs as an empty list.
        ArrayList arrayList = new ArrayList(P2.n_2.q0(iterable));
        for (Station station : iterable) {
            RadioStations radioStations = RadioStations.instance;
            arrayList.add(RadioStations.toShortcut(station, this.tag));
        }
        return ShareCardHelper.playSongs(this.context, (List) arrayList, 0) ? null : "微光的播放器没起来";
    }
}
