/*
 * One spark thrown outward from a long ray of the radial visualiser (ParticleWaveDrawer). It
 * starts at a ray tip with a velocity along the ray and full life; each frame moves it by its
 * velocity times the frame delta and ages it, and it is dropped once life reaches 0. Life doubles
 * as its alpha.
 */
package app.ui;

public final class Spark {
    public float x;
    public float y;
    public final float vx;
    public final float vy;
    public float life;

    public Spark(float x, float y, float vx, float vy) {
        this.x = x;
        this.y = y;
        this.vx = vx;
        this.vy = vy;
        this.life = 1.0f;
    }
}
