/*
 * Runs one of four zero-argument actions chosen by kind, with data cast to whatever that action
 * needs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.activity.result.ActivityResultLauncher;

import app.music.LibState;

public final class ActionCallback implements Function0 {
    // Selects which action this instance performs.
    public final int kind;
    public final Object data;

    public ActionCallback(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.data).invoke();
                return Unit.INSTANCE;
            case 1:
                LibState state = (LibState) this.data;
                // Kind 1 returns a Float instead of the unit value: 0.9 while state.syncing is
                // true, else 0.2.
                return state.syncing ? 0.9F : 0.2F;
            case 2:
                ((ActivityResultLauncher) this.data).launch("android.permission.RECORD_AUDIO");
                return Unit.INSTANCE;
            default:
                // Any kind above 2 needs data to be a CoroutineScope.
                Function2 startupTask = StartupTaskKt.warmUpEmotionsBlock();
                CoroutineScope scope = (CoroutineScope) this.data;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, startupTask);
                return Unit.INSTANCE;
        }
    }
}
