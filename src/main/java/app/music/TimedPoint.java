/*
 * Immutable x, y point with a long time. The constructor takes x and y first and time last.
 */
package app.music;

public final class TimedPoint {
    public final long time;
    public final float x;
    public final float y;

    public TimedPoint(float f, float f2, long j) {
        this.time = j;
        this.x = f;
        this.y = f2;
    }
}
