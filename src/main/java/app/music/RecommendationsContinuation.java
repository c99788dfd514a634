/*
 * Suspension state for DjAssistant.requestRecommendations, with an attempt counter. On resume, k
 * stores the result, ORs the top bit into label and calls the method again with this object, null
 * and 0.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecommendationsContinuation extends ContinuationImpl {
    public int attempt;
    public Object result;
    public int label;
    public final DjAssistant owner;

    public RecommendationsContinuation(DjAssistant djAssistant, Continuation continuation) {
        super(continuation);
        this.owner = djAssistant;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestRecommendations(null, 0, this);
    }
}
