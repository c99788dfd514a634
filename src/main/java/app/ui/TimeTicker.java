/*
 * HomeScreen's frame clock: a LaunchedEffect block that, once per frame, advances the shared time
 * value through EffectLambda kind 3 (6 units per second, wrapped at 360) for as long as the screen
 * is shown. The frames are asked for as an infinite animation, so an InfiniteAnimationPolicy (as
 * UI tests install) can pause or stop the ticker.
 */
package app.ui;

import androidx.compose.animation.core.InfiniteAnimationPolicyKt;
import androidx.compose.runtime.MutableFloatState;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class TimeTicker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableFloatState time;
    public Ref.LongRef last;
    public int label;

    public TimeTicker(MutableFloatState time, Continuation continuation) {
        super(2, continuation);
        this.time = time;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TimeTicker) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TimeTicker(this.time, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            // The first frame is measured from the moment the effect starts.
            this.last = new Ref.LongRef();
            this.last.element = System.nanoTime();
        }
        while (true) {
            this.label = 1;
            if (InfiniteAnimationPolicyKt.withInfiniteAnimationFrameNanos(new EffectLambda(this.time, 3, this.last), this) == suspended) {
                return suspended;
            }
        }
    }
}
