/*
 * Re-invokes PlayerUi.AlbumCover for a Bitmap (kind 0) or RecapUtils.renderWeekPoster for a Recap
 * (kind 1) with the captured flag, value and callback. It takes the composer from the first
 * argument and ignores the second.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.graphics.Bitmap;

import app.core.PlayerUi;
import app.music.Recap;
import app.recap.RecapUtils;

public final class ComposeBitmapSeeker implements Function2 {
    public final int kind;
    public final Object subject;
    public final long value;
    public final boolean flag;
    public final Function0 callback;
    public final int changed;

    public ComposeBitmapSeeker(Recap recap, long value, boolean flag, Function0 callback, int changed) {
        this.kind = 1;
        this.subject = recap;
        this.value = value;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * This constructor takes flag before value, the reverse of the Recap one. Both store them in
     * the same fields, and each call below passes them in its own composable's order.
     */
    public ComposeBitmapSeeker(Bitmap bitmap, boolean flag, long value, Function0 callback, int changed) {
        this.kind = 0;
        this.subject = bitmap;
        this.flag = flag;
        this.value = value;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                PlayerUi.AlbumCover((Bitmap) this.subject, this.flag, this.value, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                RecapUtils.renderWeekPoster((Recap) this.subject, this.value, this.flag, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

}
