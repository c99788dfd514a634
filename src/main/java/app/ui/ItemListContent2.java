/*
 * Renders one item of a lazy song list in one of three forms chosen by kind. Each branch works out
 * change flags for the item scope and the index, and keeps the old output when nothing changed and
 * the composer is skipping. Otherwise it fetches the item at the index, remembers a
 * SongClickAction for it and draws it with PlaylistScreens.SongRow, using the shared style and
 * colour. Kind 0 reads pairs of a song and its play statistics and adds a subtitle line. Kinds 1
 * and 2 read bare songs and differ only in the SongClickAction kind they build.
 */
package app.ui;

import androidx.compose.runtime.Composer;




import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import app.music.NowPlaying;
import app.music.PlayStats;
import app.music.Song;

public final class ItemListContent2 extends Lambda implements Function4 {
    public final long color;
    /**
     * The element type depends on kind: ActionFlag pairs of Song and PlayStats for kind 0, and
     * Song for the other kinds. A mismatched element fails its cast.
     */
    public final List items;
    public final Function1 onItemClick;
    public final int kind;
    public final NowPlaying style;

    public ItemListContent2(List list, NowPlaying nowPlaying, long j, Function1 function1, int i) {
        super(4);
        this.kind = i;
        this.items = list;
        this.style = nowPlaying;
        this.color = j;
        this.onItemClick = function1;
    }

    @Override // functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                int iIntValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                // When the caller gave no information about the scope (both bits of 6 clear), the
                // composer is asked and adds 4 if it changed or 2 if not. The index gets 32 or 16
                // in the same way.
                int i = iIntValue2 & 6;
                int i2 = iIntValue2;
                if (i == 0) {
                    i2 = iIntValue2 | (composer.changed(itemScope) ? 4 : 2);
                }
                if ((iIntValue2 & 48) == 0) {
                    i2 |= composer.changed(iIntValue) ? 32 : 16;
                }
                // The song is drawn unless the flags masked by 147 equal 146 while the composer is
                // skipping. For example, caller flags 128 with an unchanged scope and index give
                // 128 | 2 | 16 = 146, so the old row stays.
                if ((i2 & 147) != 146 || !composer.getSkipping()) {
                    Pair actionFlag = (Pair) this.items.get(iIntValue);
                    composer.startReplaceGroup(-1928742931);
                    Object obj5 = actionFlag.getFirst();
                    Song song = (Song) obj5;
                    PlayStats playStats = (PlayStats) actionFlag.getSecond();
                    // The subtitle joins the play count, a fixed separator text and the total
                    // formatted by PlaylistScreens.formatStat. For instance, a count of 12 with
                    // total T yields "12", then the separator, then formatStat(T).
                    String str = playStats.count + " \u6b21 \u00b7 " + PlaylistScreens.formatElapsed(playStats.playedAt);
                    composer.startReplaceGroup(-62215809);
                    // Bitwise | evaluates both changed calls every time instead of stopping at the
                    // first true one.
                    boolean zF = composer.changed(this.onItemClick) | composer.changed(song);
                    Object objK = composer.rememberedValue();
                    // A new SongClickAction is built and stored when the callback or the song
                    // changed, or when nothing is stored yet. Otherwise the earlier instance is
                    // reused, so SongRow receives the same callback object.
                    if (zF || objK == Composer.Companion.getEmpty()) {
                        objK = new ItemCallbackInvoker(this.onItemClick, song, 1);
                        composer.updateRememberedValue(objK);
                    }
                    Function0 function0 = (Function0) objK;
                    composer.endReplaceGroup();
                    PlaylistScreens.songRow(song, this.style, this.color, str, function0, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int iIntValue4 = ((Number) obj4).intValue();
                int i3 = iIntValue4 & 6;
                int i4 = iIntValue4;
                if (i3 == 0) {
                    i4 = iIntValue4 | (composer2.changed(itemScope2) ? 4 : 2);
                }
                if ((iIntValue4 & 48) == 0) {
                    i4 |= composer2.changed(iIntValue3) ? 32 : 16;
                }
                if ((i4 & 147) != 146 || !composer2.getSkipping()) {
                    Song song2 = (Song) this.items.get(iIntValue3);
                    composer2.startReplaceGroup(-1931932924);
                    composer2.startReplaceGroup(-62319456);
                    boolean zF2 = composer2.changed(this.onItemClick) | composer2.changed(song2);
                    Object objK2 = composer2.rememberedValue();
                    if (zF2 || objK2 == Composer.Companion.getEmpty()) {
                        objK2 = new ItemCallbackInvoker(this.onItemClick, song2, 2);
                        composer2.updateRememberedValue(objK2);
                    }
                    Function0 function02 = (Function0) objK2;
                    composer2.endReplaceGroup();
                    // The subtitle is null here, and 3072 is passed as the flags argument where
                    // kind 0 passes 0.
                    PlaylistScreens.songRow(song2, this.style, this.color, null, function02, composer2, 3072);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope itemScope3 = (LazyItemScope) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int iIntValue6 = ((Number) obj4).intValue();
                int i5 = iIntValue6 & 6;
                int i6 = iIntValue6;
                if (i5 == 0) {
                    i6 = iIntValue6 | (composer3.changed(itemScope3) ? 4 : 2);
                }
                if ((iIntValue6 & 48) == 0) {
                    i6 |= composer3.changed(iIntValue5) ? 32 : 16;
                }
                if ((i6 & 147) != 146 || !composer3.getSkipping()) {
                    Song song3 = (Song) this.items.get(iIntValue5);
                    composer3.startReplaceGroup(-1930568924);
                    composer3.startReplaceGroup(-62275456);
                    boolean zF3 = composer3.changed(this.onItemClick) | composer3.changed(song3);
                    Object objK3 = composer3.rememberedValue();
                    if (zF3 || objK3 == Composer.Companion.getEmpty()) {
                        // This matches kind 1 except that SongClickAction is built with kind 0
                        // instead of 2.
                        objK3 = new ItemCallbackInvoker(this.onItemClick, song3, 0);
                        composer3.updateRememberedValue(objK3);
                    }
                    Function0 function03 = (Function0) objK3;
                    composer3.endReplaceGroup();
                    PlaylistScreens.songRow(song3, this.style, this.color, null, function03, composer3, 3072);
                    composer3.endReplaceGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
