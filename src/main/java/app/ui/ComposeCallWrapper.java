/*
 * Captures the arguments of one SongScreens.SessionPanel call and replays that call when invoked
 * with a composer. The replay reuses the stored session, track, text, colour and visibility.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.music.LibState;
import app.music.DayLog;

public final class ComposeCallWrapper implements Function2 {
    public final int changed;
    public final DayLog session;
    public final LibState track;
    public final String trackTitle;
    public final long color;
    public final boolean visible;

    public ComposeCallWrapper(DayLog mainSessionState, LibState activeSessionState, String trackWarningText, long j, boolean z, int i) {
        this.session = mainSessionState;
        this.track = activeSessionState;
        this.trackTitle = trackWarningText;
        this.color = j;
        this.visible = z;
        this.changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changed flags get their low bit set and pass through updateChangedFlags. The
        // replay therefore carries change information derived from the first call.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SongHistoryUi.DayCard(this.session, this.track, this.trackTitle, this.color, this.visible, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
