/*
 * Suspension state for DjAssistant.fetch. On resume, k stores the result, ORs the top bit into
 * label and calls fetch again with this object and null.
 */
package app.music;

public final class FetchContinuation extends U2.c_2 {
    public Object result;
    public int label;
    public final DjAssistant owner;

    public FetchContinuation(DjAssistant djAssistant, U2.c_2 continuation) {
        super(continuation);
        this.owner = djAssistant;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
