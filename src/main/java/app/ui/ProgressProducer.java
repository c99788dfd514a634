/*
 * produceState block of the now-playing card's progress bar: publishes the playing position as a
 * fraction of the duration (0 when the duration is unknown), twice a second while the track plays,
 * once when it is paused. A new nowPlaying restarts it.
 */
package app.ui;

import androidx.compose.runtime.ProduceStateScope;

import app.music.NowPlaying;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.DelayKt;

public final class ProgressProducer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NowPlaying nowPlaying;
    public Object scope;
    public int label;

    public ProgressProducer(NowPlaying nowPlaying, Continuation continuation) {
        super(2, continuation);
        this.nowPlaying = nowPlaying;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProgressProducer) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ProgressProducer producer = new ProgressProducer(this.nowPlaying, continuation);
        producer.scope = value;
        return producer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        ProduceStateScope state = (ProduceStateScope) this.scope;
        NowPlaying nowPlaying = this.nowPlaying;
        while (nowPlaying != null) {
            // currentPosition() extrapolates from the last update while playing, so the bar moves
            // between session updates.
            float fraction = nowPlaying.durationMs > 0L
                    ? RangesKt.coerceIn((float) nowPlaying.currentPosition() / (float) nowPlaying.durationMs, 0.0F, 1.0F) : 0.0F;
            state.setValue(Float.valueOf(fraction));
            if (!nowPlaying.playing) {
                break;
            }
            this.label = 1;
            if (DelayKt.delay(500L, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
