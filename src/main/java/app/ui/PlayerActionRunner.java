/*
 * A no-argument action that clears the assistant's queue when enabled is true, and otherwise plays
 * a list of song ids. Kind decides how the ids come from source: kind 0 casts it to ChatMessage
 * and uses its songs, and every other kind casts it to MutableState, reads a List<Song> and maps each
 * song to its id. The unit value is returned in all paths.
 */
package app.ui;

import androidx.compose.runtime.MutableState;



import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import app.music.ChatMessage;
import app.music.DjAssistant;
import app.music.Song;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayerActionRunner implements Function0 {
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
    public final Object invoke() {
        Unit unit;
        Context context = this.context;
        Object obj = this.source;
        boolean enabled = this.enabled;
        switch (kind) {
            case 0:
            unit = Unit.INSTANCE;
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
            unit = Unit.INSTANCE;
            if (enabled) {
                DjAssistant dictJA = DjAssistant.INSTANCE;
                dictJA.resetQueue();
            } else {
                DjAssistant dictJA = DjAssistant.INSTANCE;
                List<Song> list = (List<Song>) ((MutableState) obj).getValue();
                // The ids keep the song order, one Long per Song. An empty song list yields an
                // empty id list, which is still passed to playSongs.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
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
