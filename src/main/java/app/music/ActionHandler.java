/*
 * Function object whose which code picks one of six actions over a captured value. It can return a
 * song's cover from a captured map, open a picked song with a captured Context, launch a
 * WarmUpTask through BuildersKt.launch on a captured CoroutineScope, or apply a value from a captured MutableFloatState to a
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

import app.ui.WarmUpTaskKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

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
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (this.which) {
            case 0:
                Long id = (Long) obj;
                id.longValue();
                Song song = (Song) ((Map) captured).get(id);
                if (song != null) {
                    String songCover = song.pic;
                    // A missing song, a null cover and an empty cover all return null, so callers
                    // only ever get a non-empty cover. A null id fails at the unboxing call above.
                    if (songCover != null && songCover.length() > 0) {
                        cover = songCover;
                    }
                }
                return cover;
            case 1:
                Song picked = (Song) obj;
                Intrinsics.checkNotNullParameter(picked, "s");
                MusicLauncher musicLauncher = MusicLauncher.INSTANCE;
                MusicLauncher.play((Context) captured, picked);
                return unit;
            case 2:
                FeelEntry target = (FeelEntry) obj;
                Intrinsics.checkNotNullParameter(target, "f");
                Function2 task = WarmUpTaskKt.warmUpMoodBlock(target);
                BuildersKt.launch((CoroutineScope) captured, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                return unit;
            case 3:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setRotationZ(((MutableFloatState) captured).getFloatValue());
                return unit;
            case 4:
                LrcLine line = (LrcLine) obj;
                Intrinsics.checkNotNullParameter(line, "l");
                Long lineId = line.timeMs;
                String text = line.text;
                ((Function2) captured).invoke(text, lineId);
                return unit;
            default:
                // The input is unboxed, so null throws. False does nothing, and true calls the
                // callback with Boolean.TRUE.
                if ((Boolean) obj) {
                    ((Function1) captured).invoke(Boolean.TRUE);
                }
                return unit;
        }
    }
}
