/*
 * The floating orb: a round view showing what plays now. The ring is amber while something plays
 * and grey otherwise; inside it sits the cover, or a dark disc when there is none. refresh(ctx)
 * reads MediaSessionTracker's now-playing state again and redraws.
 */
package app.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import app.music.MediaSessionTracker;
import app.music.NowPlaying;

public final class OrbView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap art;
    private boolean playing;

    public OrbView(Context context) {
        super(context);
        refresh(context);
    }

    public final void refresh(Context context) {
        NowPlaying now = MediaSessionTracker.nowPlayingState.getValue();
        this.art = now != null ? now.art : null;
        this.playing = now != null && now.playing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setShader(null);
        paint.setColor(playing ? 0xFFFFB300 : 0xFF9E9E9E);
        canvas.drawCircle(r, r, r, paint);
        float inner = r * 0.84f;
        if (art != null && art.getWidth() > 0 && art.getHeight() > 0) {
            BitmapShader shader = new BitmapShader(art, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            float scale = 2 * inner / Math.min(art.getWidth(), art.getHeight());
            Matrix m = new Matrix();
            m.setScale(scale, scale);
            m.postTranslate(r - art.getWidth() * scale / 2, r - art.getHeight() * scale / 2);
            shader.setLocalMatrix(m);
            paint.setShader(shader);
        } else {
            paint.setColor(0xFF37474F);
        }
        canvas.drawCircle(r, r, inner, paint);
    }
}
