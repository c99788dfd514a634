/*
 * Holds the arguments of one composable call so that the composer can run it again later. Ids 0
 * and 1 redraw SongHistoryUi.HistoryList with onBack read as a LibState. Any other id redraws
 * ChatItemContentKt.ChatItem with onBack read as a ChatMessage. Every branch passes the stored
 * background colour.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.music.ChatMessage;
import app.music.LibState;

public final class DeferredComposable implements Function2 {
    public final long backgroundColor;
    public final int changed;
    public final int id;
    public final Object onBack;

    public DeferredComposable(Object obj, long j, int i, int i2) {
        this.id = i2;
        this.onBack = obj;
        this.backgroundColor = j;
        this.changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (id) {
            case 0:
                // The stored flags from the first call get their low bit set and pass through
                // updateChangedFlags. This lets the rerun work from the same change information.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SongHistoryUi.HistoryList((LibState) this.onBack, this.backgroundColor, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SongHistoryUi.HistoryList((LibState) this.onBack, this.backgroundColor, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChatItemContentKt.renderStationCard((ChatMessage) this.onBack, this.backgroundColor, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
