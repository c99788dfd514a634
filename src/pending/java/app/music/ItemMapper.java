/*
 * A single function object whose case is chosen by the which code given at construction. It serves
 * many small mappings: songs to display labels or prefixed keys, pairs and map entries to text,
 * playlists to ids, media custom actions to short labels, plus a few drawing and graphics-layer
 * steps. Each case casts its input to its own type, so a caller must pass the matching type or a
 * ClassCastException follows. Cases that only act on a scope return O2.n_2.a.
 */
package app.music;

import android.media.session.PlaybackState;

import java.util.List;
import java.util.Map;

import app.util.StringBuilderUtils;

public final class ItemMapper implements a3.c_2 {
    /**
     * Picks the branch in a. Any value outside 0 to 16 goes to the default branch.
     */
    public final int which;

    public ItemMapper(int i) {
        this.which = i;
    }

    @Override
    public final Object a(Object obj) {
        Song song;
        switch (this.which) {
            case 0:
                song = (Song) obj;
                b3.i_2.e(song, "it");
                // Wraps the title in 《》 brackets, so the title Moon gives 《Moon》.
                return StringBuilderUtils.finish(new StringBuilder("《"), song.title, "》");
            case 1:
                song = (Song) obj;
                b3.i_2.e(song, "it");
                // Pipe-separated key, so id 7, title A and artist B give "7|A|B".
                return song.id + "|" + song.title + "|" + song.artist;
            case 2:
                O2.g_2 pair = (O2.g_2) obj;
                b3.i_2.e(pair, "it");
                return (CharSequence) pair.l;
            case 3:
                PlaybackState.CustomAction customAction = (PlaybackState.CustomAction) obj;
                DiagnosticReport diagnosticReport = DiagnosticReport.INSTANCE;
                // The action name is cut by DiagnosticReport.truncate with 12. It is followed, in
                // parentheses, by what j3.i_2.A0 returns for the action string and '.'.
                String truncate = DiagnosticReport.truncate(12, customAction.getName());
                String action = customAction.getAction();
                b3.i_2.d(action, "getAction(...)");
                return truncate + "(" + j3.i_2.A0(action, '.') + ")";
            case 4:
                Map.Entry entry = (Map.Entry) obj;
                b3.i_2.e(entry, "it");
                // Key and list size are joined with no separator, so key "a" with a three-element
                // list gives "a3". The value must be a List.
                return "" + entry.getKey() + ((List) entry.getValue()).size();
            case 5:
                O2.g_2 pair2 = (O2.g_2) obj;
                b3.i_2.e(pair2, "it");
                Object obj2 = pair2.k;
                // A first element with no entry in MusicAppUtils.methodLabels gives the text
                // "null" through String.valueOf.
                String valueOf2 = String.valueOf(MusicAppUtils.methodLabels.get(obj2));
                Boolean bool = (Boolean) pair2.l;
                // The second element must be a non-null Boolean, because it is unboxed to pick the
                // check or cross mark.
                return valueOf2 + "=" + (bool.booleanValue() ? "✅" : "❌");
            case 6:
                MoodLog moodLog = (MoodLog) obj;
                b3.i_2.e(moodLog, "it");
                return moodLog.text;
            case 7:
                PlayerInfo playerInfo = (PlayerInfo) obj;
                b3.i_2.e(playerInfo, "a");
                return playerInfo.name;
            case 8:
                List list = (List) obj;
                b3.i_2.e(list, "row");
                // Each element of the row goes through a new ItemMapper(10), so a row of playlists
                // is joined by P2.l_2.F0 as their ids.
                return P2.l_2.F0(list, null, null, null, new ItemMapper(10), 31);
            case 9:
                O2.g_2 pair3 = (O2.g_2) obj;
                b3.i_2.e(pair3, "it");
                return StringBuilderUtils.concat(((Song) pair3.k).id, "r");
            case 10:
                Playlist playlist = (Playlist) obj;
                b3.i_2.e(playlist, "it");
                return playlist.id;
            case 11:
                song = (Song) obj;
                b3.i_2.e(song, "it");
                // The "p" prefix keeps this key apart from case 12's "h" key for the same song, so
                // id 5 gives "p5" here and "h5" there.
                return "p" + song.id;
            case 12:
                song = (Song) obj;
                b3.i_2.e(song, "it");
                return "h" + song.id;
            case 13:
                Long value = (Long) obj;
                // The unboxing call throws on a null input. Otherwise the same Long is returned.
                value.longValue();
                return value;
            case 14:
                t0.G_2 drawScope = (t0.G_2) obj;
                b3.i_2.e(drawScope, "$this$drawWithContent");
                // drawScope.c() runs before the gradient is drawn. The gradient has four stops at
                // 0, 0.2, 0.8 and 1.0, using c0.t_2.f at both ends and c0.t_2.b in the middle
                // band.
                drawScope.c();
                e0.d_2.p(drawScope, B1.C_2.Q(new O2.g_2[]{new O2.g_2(Float.valueOf(0.0f), new c0.t_2(c0.t_2.f)), new O2.g_2(Float.valueOf(0.2f), new c0.t_2(c0.t_2.b)), new O2.g_2(Float.valueOf(0.8f), new c0.t_2(c0.t_2.b)), new O2.g_2(Float.valueOf(1.0f), new c0.t_2(c0.t_2.f))}), 0L, 0L, 0.0f, null, 6, 62);
                return O2.n_2.a;
            case 15:
                c0.K_2 graphicsLayerScope = (c0.K_2) obj;
                b3.i_2.e(graphicsLayerScope, "$this$graphicsLayer");
                // Cases 15 and 16 are identical: both call h(1) on the layer scope.
                graphicsLayerScope.h(1);
                return O2.n_2.a;
            case 16:
                c0.K_2 graphicsLayerScope2 = (c0.K_2) obj;
                b3.i_2.e(graphicsLayerScope2, "$this$graphicsLayer");
                graphicsLayerScope2.h(1);
                return O2.n_2.a;
            default:
                S2.g_2 element = (S2.g_2) obj;
                // Returns the element as k3.r_2 when it is one, and null for any other element.
                return element instanceof k3.r_2 ? (k3.r_2) element : null;
        }
    }
}
