/*
 * Continuation for ShareCardHelper.fetchWeather. k keeps the resumed value, sets the sign bit of
 * label, and re-enters fetchWeather with this object.
 */
package app.music;

public final class FetchStepContinuation extends U2.c_2
{
    public int label;
    public ShareCardHelper result;
    public Object lastValue;
    public final ShareCardHelper owner;
    
    public FetchStepContinuation(final ShareCardHelper owner, final U2.c_2 continuation) {
        this.owner = owner;
        super(continuation);
    }
    
    @Override
    public final Object k(final Object lastValue) {
        this.lastValue = lastValue;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchWeather(null, this);
    }
}
