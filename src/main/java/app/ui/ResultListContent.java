/*
 * Fills a scrollable list receiver with sections picked from the screen's current state, and runs
 * when invoke(obj) is called with that receiver. When a playlist is selected, it shows that playlist's
 * header and songs. Otherwise it shows a library header, then picks among loading, error, URL,
 * playlist, recent and favorites sections using hasAccount, the value of loadState.getIntValue() and the
 * text held in urlState. Single entries go through scope.item(null, null, block), and repeated rows go
 * through scope.items with a count, a key function, an index lambda and a row block. All inputs are
 * fixed at construction, and the state holders are read during the call.
 */
package app.ui;

import androidx.compose.runtime.MutableState;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.collections.CollectionsKt;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.lists.ItemKeyFunction;
import app.music.ItemMapper;
import app.music.LibState;
import app.music.NowPlaying;
import app.music.Playlist;

public final class ResultListContent implements Function1 {
    public final List favorites;
    /**
     * Its getIntValue() value chooses the branch below; the values 0, 2, 3 and 4 each lead to a different
     * section.
     */
    public final MutableIntState loadState;
    public final List songs;
    public final boolean hasAccount;
    public final LibState session;
    public final List recent;
    public final Context context;
    public final Function0 onRetry;
    /**
     * A non-null value switches the whole list to the song view built from songs.
     */
    public final Playlist state;
    public final MutableState query;
    public final MutableFloatState errorState;
    public final Function1 onItemClick;
    public final NowPlaying navigator;
    public final MutableState urlState;
    public final long timestamp;

    public ResultListContent(Playlist state, List songs, boolean hasAccount, List favorites, LibState session, List recent, long timestamp, MutableState query, Context context, NowPlaying navigator, Function1 onItemClick, Function0 onRetry, MutableIntState loadState, MutableFloatState errorState, MutableState urlState) {
        this.state = state;
        this.songs = songs;
        this.hasAccount = hasAccount;
        this.favorites = favorites;
        this.session = session;
        this.recent = recent;
        this.timestamp = timestamp;
        this.query = query;
        this.context = context;
        this.navigator = navigator;
        this.onItemClick = onItemClick;
        this.onRetry = onRetry;
        this.loadState = loadState;
        this.errorState = errorState;
        this.urlState = urlState;
    }

    @Override
    public final Object invoke(Object obj) {
        Playlist playlist = this.state;
        MutableState mutableState = this.query;
        List list = this.songs;
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // A selected playlist takes priority over every account and load check; none of the else
        // branch runs for it.
        if (playlist != null) {
            lazyListScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(236702747, true, new SearchResultSectionContent(this.state, list, this.timestamp, mutableState, this.context)));
            // The row count comes from songs.size() once, while the key function, index lambda and
            // row block all read the same list instance.
            int size = list.size();
            ItemMapper itemMapper = new ItemMapper(11);
            ItemKeyFunction itemKeyFunction = new ItemKeyFunction(itemMapper, 11, list);
            IndexAccessLambda indexAccessLambda = new IndexAccessLambda(1, list);
            ItemListContent2 itemListContent2 = new ItemListContent2(list, this.navigator, this.timestamp, this.onItemClick, 1);
            lazyListScope.items(size, itemKeyFunction, indexAccessLambda, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, itemListContent2));
        } else {
            // The library header is added in every case without a selected playlist, before any of
            // the branches below.
            lazyListScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(2042757760, true, new SongLibrarySection(this.hasAccount, this.session, this.onRetry)));
            // This branch runs for a signed-out user, or for a signed-in user whose loadState.getIntValue()
            // is 4; a signed-in user with any other value falls to the last else.
            if (!this.hasAccount || this.loadState.getIntValue() == 4) {
                // Here a true hasAccount implies loadState.getIntValue() was 4, so only one entry is added.
                if (this.hasAccount) {
                    lazyListScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1228613997, true, new ItemListContent(this.navigator, this.timestamp, 1)));
                } else {
                    MutableState urlState = this.urlState;
                    lazyListScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(108201719, true, new PlaylistSectionItem(this.session, this.onRetry, urlState)));
                    // The branch depends on StringsKt.isBlank applied to the current urlState text: the
                    // true side shows load-dependent content, and the false side shows favorites.
                    if (StringsKt.isBlank((String) urlState.getValue())) {
                        lazyListScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-776534088, true, new PlaylistItemContent(this.timestamp, this.loadState)));
                        // getIntValue() is called again for each comparison; 4, 3 and 2 each add one entry,
                        // 0 shows playlists, and any other value falls through to the recent list.
                        if (this.loadState.getIntValue() == 4) {
                            lazyListScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1296881685, true, new ItemListContent(this.navigator, this.timestamp, 0)));
                        } else if (this.loadState.getIntValue() == 3) {
                            lazyListScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(695408190, true, new PlaylistItemContent(2, this.timestamp, this.session)));
                        } else if (this.loadState.getIntValue() == 2) {
                            MutableFloatState modifier = this.errorState;
                            lazyListScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(302409245, true, new SearchHintItem(this.session, this.navigator, this.timestamp, modifier, 1)));
                        } else {
                            if (this.loadState.getIntValue() == 0) {
                                // An empty playlists list gets a single placeholder entry instead
                                // of zero rows.
                                if (this.session.playlists.isEmpty()) {
                                    lazyListScope.item(null, null, (Function3) PlaceholderLambdas.emptyPlaylistHint);
                                } else {
                                    // Only the list that CollectionsKt.chunked produces from session.playlists
                                    // with 2 is shown, and its size, not that of the full list,
                                    // sets the row count.
                                    List take = CollectionsKt.chunked(this.session.playlists, 2);
                                    ItemMapper itemMapper2 = new ItemMapper(8);
                                    IndexAccessLambda contentTypeLambda = new IndexAccessLambda(1, take);
                                    lazyListScope.items(take.size(), new ItemKeyFunction(itemMapper2, 9, take), contentTypeLambda, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new SectionListLambda(take, mutableState)));
                                }
                            } else if (this.recent.isEmpty()) {
                                lazyListScope.item(null, null, (Function3) PlaceholderLambdas.recordHint);
                            } else {
                                List list2 = this.recent;
                                ItemMapper itemMapper3 = new ItemMapper(9);
                                ItemKeyFunction itemKeyFunction2 = new ItemKeyFunction(itemMapper3, 10, list2);
                                IndexAccessLambda indexAccessLambda2 = new IndexAccessLambda(0, list2);
                                lazyListScope.items(list2.size(), itemKeyFunction2, indexAccessLambda2, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ItemListContent2(list2, this.navigator, this.timestamp, this.onItemClick, 0)));
                            }
                        }
                    } else {
                        // Favorite rows come first, and the SearchHintItem trailer after them
                        // receives the same list.
                        List list3 = this.favorites;
                        ItemMapper itemMapper4 = new ItemMapper(12);
                        ItemKeyFunction itemKeyFunction3 = new ItemKeyFunction(itemMapper4, 12, list3);
                        IndexAccessLambda indexAccessLambda3 = new IndexAccessLambda(2, list3);
                        ItemListContent2 itemListContent23 = new ItemListContent2(list3, this.navigator, this.timestamp, this.onItemClick, 2);
                        lazyListScope.items(list3.size(), itemKeyFunction3, indexAccessLambda3, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, itemListContent23));
                        lazyListScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-2113349804, true, new SearchHintItem(this.context, urlState, this.timestamp, list3, 0)));
                    }
                }
            } else {
                // For a signed-in user with getIntValue() not equal to 4, a header carrying errorState and
                // onRetry is added, followed by the load-state section built with mode 1.
                MutableIntState mutableState2 = this.loadState;
                lazyListScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-343878190, true, new PlaylistSectionItem(this.session, this.errorState, this.onRetry)));
                lazyListScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-508305463, true, new PlaylistItemContent(1, this.timestamp, mutableState2)));
            }
        }
        return Unit.INSTANCE;
    }
}
