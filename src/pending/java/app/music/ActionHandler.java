/*
 * Function object whose which code picks one of six actions over a captured value. It can return a
 * song's cover from a captured map, open a picked song with a captured Context, launch a
 * WarmUpTask through k3.x_2.r on a captured k3.v_2, or apply a value from a captured MutableFloatState to a
 * graphics layer. It can also forward a line's text and id to a captured two-argument function, or
 * call a captured callback with true when the input is true. Each case casts both the input and
 * the captured value, so their types must match the chosen case.
 */
package app.music;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import java.util.Map;

import app.ui.WarmUpTask;

public final class ActionHandler implements Function1 {
    public final int which;
    public final Object captured;

    public ActionHandler(Object obj, int i) {
        this.which = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        String cover = null;
        O2.n_2 unit = O2.n_2.a;
        Object captured = this.captured;
        switch (this.which) {
            case 0:
                Long id = (Long) obj;
                id.longValue();
                Song song = (Song) ((Map) captured).get(id);
                if (song != null) {
                    String songCover = song.cover;
                    // A missing song, a null cover and an empty cover all return null, so callers
                    // only ever get a non-empty cover. A null id fails at the unboxing call above.
                    if (songCover != null && songCover.length() > 0) {
                        cover = songCover;
                    }
                }
                return cover;
            case 1:
                Song picked = (Song) obj;
                b3.i_2.e(picked, "s");
                MusicAppUtils musicAppUtils = MusicAppUtils.instance;
                MusicAppUtils.open((Context) captured, picked);
                return unit;
            case 2:
                WarmUpTarget target = (WarmUpTarget) obj;
                b3.i_2.e(target, "f");
                WarmUpTask task = new WarmUpTask(target, null);
                k3.x_2.r((k3.v_2) captured, null, null, task, 3);
                return unit;
            case 3:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                b3.i_2.e(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.i(((MutableFloatState) captured).j());
                return unit;
            case 4:
                LineRef line = (LineRef) obj;
                b3.i_2.e(line, "l");
                Long lineId = line.id;
                String text = line.text;
                ((Function2) captured).h(text, lineId);
                return unit;
            default:
                // The input is unboxed, so null throws. False does nothing, and true calls the
                // callback with Boolean.TRUE.
                if ((Boolean) obj) {
                    ((Function1) captured).a(Boolean.TRUE);
                }
                return unit;
        }
    }
}
