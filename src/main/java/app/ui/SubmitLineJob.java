/*
 * The coroutine LineSubmitAction launches for a submitted lyric line: it asks DjAssistant.explainLyric
 * for a short reading of the line and stores the answer in the explanation state, which
 * LineSubmitAction cleared to null before the launch (null = still waiting).
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.music.DjAssistant;

/**
 * Works as a state machine on label. State 0 calls explainLyric, and state 1 is the resume that
 * carries its answer. Both paths end by writing the answer into loading.
 */
public final class SubmitLineJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String line;
    public final MutableState loading;
    /**
     * The label is set to 1 before the call, so a resume after suspension lands in case 1.
     */
    public int label;

    public SubmitLineJob(String line, MutableState loading, Continuation continuation) {
        super(2, continuation);
        this.line = line;
        this.loading = loading;
    }

    /**
     * Each launch gets a fresh instance that carries line and loading, and the value argument is
     * not used.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubmitLineJob(this.line, this.loading, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SubmitLineJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                result = DjAssistant.INSTANCE.explainLyric(this.line, this);
                // On suspension the call returns here, and the answer arrives later through case
                // 1; an answer that is ready at once goes straight to the write.
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // If explainLyric failed, the exception is rethrown here and loading is not
                // written.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.loading.setValue((String) result);
        return Unit.INSTANCE;
    }
}
