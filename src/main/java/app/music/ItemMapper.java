/*
 * A single function object whose case is chosen by the which code given at construction. It serves
 * many small mappings: songs to display labels or prefixed keys, pairs and map entries to text,
 * playlists to ids, media custom actions to short labels, plus a few drawing and graphics-layer
 * steps. Each case casts its input to its own type, so a caller must pass the matching type or a
 * ClassCastException follows. Cases that only act on a scope return Unit.
 */
package app.music;

import android.media.session.PlaybackState;

import java.util.List;
import java.util.Map;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import app.ui.UiCompat;
import app.util.StringBuilderUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ItemMapper implements Function1 {
    /**
     * Picks the branch in invoke. Any value outside 0 to 16 goes to the default branch.
     */
    public final int which;

    public ItemMapper(int i) {
        this.which = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Song song;
        switch (this.which) {
            case 0:
                song = (Song) obj;
                Intrinsics.checkNotNullParameter(song, "it");
                // Wraps the title in 《》 brackets, so the title Moon gives 《Moon》.
                return StringBuilderUtils.finish(new StringBuilder("《"), song.title, "》");
            case 1:
                song = (Song) obj;
                Intrinsics.checkNotNullParameter(song, "it");
                // Pipe-separated key, so id 7, title A and artist B give "7|A|B".
                return song.id + "|" + song.title + "|" + song.artist;
            case 2:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                return (CharSequence) pair.getSecond();
            case 3:
                PlaybackState.CustomAction customAction = (PlaybackState.CustomAction) obj;
                DiagnosticReport diagnosticReport = DiagnosticReport.INSTANCE;
                // The action name is cut by DiagnosticReport.truncate with 12. It is followed, in
                // parentheses, by the action string's part after its last '.'.
                String truncate = DiagnosticReport.truncate(12, customAction.getName());
                String action = customAction.getAction();
                Intrinsics.checkNotNullExpressionValue(action, "getAction(...)");
                return truncate + "(" + StringsKt.substringAfterLast(action, '.', action) + ")";
            case 4:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                // Key and list size are joined with no separator, so key "a" with a three-element
                // list gives "a3". The value must be a List.
                return "" + entry.getKey() + ((List) entry.getValue()).size();
            case 5:
                Pair pair2 = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair2, "it");
                Object obj2 = pair2.getFirst();
                // A first element with no entry in MusicLauncher.methodLabels gives the text
                // "null" through String.valueOf.
                String valueOf2 = String.valueOf(MusicLauncher.methodLabels.get(obj2));
                Boolean bool = (Boolean) pair2.getSecond();
                // The second element must be a non-null Boolean, because it is unboxed to pick the
                // check or cross mark.
                return valueOf2 + "=" + (bool.booleanValue() ? "✅" : "❌");
            case 6:
                MoodLog moodLog = (MoodLog) obj;
                Intrinsics.checkNotNullParameter(moodLog, "it");
                return moodLog.name;
            case 7:
                PlayerInfo playerInfo = (PlayerInfo) obj;
                Intrinsics.checkNotNullParameter(playerInfo, "a");
                return playerInfo.name;
            case 8:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "row");
                // Each element of the row goes through a new ItemMapper(10), so a row of playlists
                // is joined by joinToString as their ids.
                return CollectionsKt.joinToString(list, ", ", "", "", -1, "...", new ItemMapper(10));
            case 9:
                Pair pair3 = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair3, "it");
                return ((Song) pair3.getFirst()).id + "r";
            case 10:
                Playlist playlist = (Playlist) obj;
                Intrinsics.checkNotNullParameter(playlist, "it");
                return playlist.id;
            case 11:
                song = (Song) obj;
                Intrinsics.checkNotNullParameter(song, "it");
                // The "p" prefix keeps this key apart from case 12's "h" key for the same song, so
                // id 5 gives "p5" here and "h5" there.
                return "p" + song.id;
            case 12:
                song = (Song) obj;
                Intrinsics.checkNotNullParameter(song, "it");
                return "h" + song.id;
            case 13:
                Long value = (Long) obj;
                // The unboxing call throws on a null input. Otherwise the same Long is returned.
                value.longValue();
                return value;
            case 14:
                ContentDrawScope drawScope = (ContentDrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
                // drawScope.drawContent() runs before the gradient is drawn. The gradient has four
                // stops at 0, 0.2, 0.8 and 1.0, using Transparent at both ends and Black in the
                // middle band.
                drawScope.drawContent();
                UiCompat.drawRectBrushDstIn(drawScope, UiCompat.brushVerticalStops(new Pair[]{new Pair(Float.valueOf(0.0f), UiCompat.colorBox(UiCompat.colorTransparent())), new Pair(Float.valueOf(0.2f), UiCompat.colorBox(UiCompat.colorBlack())), new Pair(Float.valueOf(0.8f), UiCompat.colorBox(UiCompat.colorBlack())), new Pair(Float.valueOf(1.0f), UiCompat.colorBox(UiCompat.colorTransparent()))}));
                return Unit.INSTANCE;
            case 15:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // Cases 15 and 16 are identical: both make the layer an offscreen one.
                UiCompat.setCompositingStrategy(graphicsLayerScope, 1);
                return Unit.INSTANCE;
            case 16:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope2, "$this$graphicsLayer");
                UiCompat.setCompositingStrategy(graphicsLayerScope2, 1);
                return Unit.INSTANCE;
            default:
                // The kotlinx.coroutines CoroutineDispatcher.Key safe-cast lambda was merged in
                // here; it is not this app's, so it is left out (README).
                return null;

        }
    }
}
