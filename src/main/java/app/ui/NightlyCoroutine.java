/*
 * The coroutine MultiAction kind 4 launches after marking busy: posts tonight's diary notification
 * now (ShareCardHelper.postNightlyNotification with the app context MediaSessionTracker keeps),
 * then sets done and clears busy, also when posting fails.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.music.MediaSessionTracker;
import app.music.ShareCardHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NightlyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState done;
    public final MutableState busy;
    /**
     * Resume point: 0 before the post is attempted, 1 once it has been started, so a call after a
     * suspension skips the posting block.
     */
    public int label;

    public NightlyCoroutine(MutableState done, MutableState busy, Continuation continuation) {
        super(2, continuation);
        this.done = done;
        this.busy = busy;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh copy through create and starts it with Unit as the incoming
        // result, so label starts at 0 on every launch.
        return ((NightlyCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy shares done and busy with this instance; only the label is new.
        return new NightlyCoroutine(this.done, this.busy, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            // After a suspended post resumes, result holds its outcome; a failure is rethrown here
            // and ends in the catch below, which clears busy.
            ResultKt.throwOnFailure(result);
            if (this.label == 0) {
                Context context = MediaSessionTracker.appContext;
                // Without an app context the post is skipped, yet done still becomes true.
                if (context != null) {
                    this.label = 1;
                    // If the post suspends, the suspended marker goes back to the caller; on
                    // resume label is 1, so the block is passed over and done is set.
                    if (ShareCardHelper.INSTANCE.postNightlyNotification(context, this) == suspended) {
                        return suspended;
                    }
                }
            }
        } catch (Throwable failure) {
            // A failed post still releases busy; done stays as it was.
            this.busy.setValue(Boolean.FALSE);
            throw failure;
        }
        // Reached after a post that finished without suspending, after a resumed one, or when
        // there was no context; done is set before busy is cleared.
        this.done.setValue(Boolean.TRUE);
        this.busy.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
