/*
 * A no-argument action that clears the assistant's queue when enabled is true, and otherwise plays
 * a list of song ids. Kind decides how the ids come from source: kind 0 casts it to ChatMessage
 * and uses its songs, and every other kind casts it to J.d0_2, reads a List<Song> and maps each
 * song to its id. The unit value is returned in all paths.
 */
package app.ui;

import android.content.Context;

import app.music.ChatMessage;
import app.music.DjAssistant;
import app.music.Song;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayerActionRunner implements a3.a_2 {
    public final int kind;
    public final Context context;
    /**
     * Its runtime type must match kind, or the cast in b throws ClassCastException.
     */
    public final Object source;
    public final boolean enabled;

    public PlayerActionRunner(boolean enabled, Context context, Object source, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.context = context;
        this.source = source;
    }

    @Override
    public final Object b() {
        O2.n_2 unit;
        Context context = this.context;
        Object obj = this.source;
        boolean enabled = this.enabled;
        switch (kind) {
            case 0:
            unit = O2.n_2.a;
            if (enabled) {
                DjAssistant dictJA = DjAssistant.INSTANCE;
                dictJA.resetQueue();
            } else {
                DjAssistant dictJA = DjAssistant.INSTANCE;
                List<Long> songs = ((ChatMessage) obj).songs;
                dictJA.playSongs(context, songs);
            }
            break;
            default:
            unit = O2.n_2.a;
            if (enabled) {
                DjAssistant dictJA = DjAssistant.INSTANCE;
                dictJA.resetQueue();
            } else {
                DjAssistant dictJA = DjAssistant.INSTANCE;
                List<Song> list = (List<Song>) ((J.d0_2) obj).getValue();
                // The ids keep the song order, one Long per Song. An empty song list yields an
                // empty id list, which is still passed to playSongs.
                ArrayList arrayList = new ArrayList(P2.n_2.q0(list));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(Long.valueOf(((Song) it.next()).id));
                }
                dictJA.playSongs(context, arrayList);
            }
        }
        return unit;
    }
}
