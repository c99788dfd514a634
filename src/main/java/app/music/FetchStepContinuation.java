/*
 * Continuation for ShareCardHelper.fetchWeather. invokeSuspend keeps the resumed value, sets the sign bit of
 * label, and re-enters fetchWeather with this object.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchStepContinuation extends ContinuationImpl
{
    public int label;
    public ShareCardHelper result;
    public Object lastValue;
    public final ShareCardHelper owner;
    
    public FetchStepContinuation(final ShareCardHelper owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object lastValue) {
        this.lastValue = lastValue;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchWeather(null, this);
    }
}
