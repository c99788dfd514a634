/*
 * Fills a scrollable list receiver with sections picked from the screen's current state, and runs
 * when a(obj) is called with that receiver. When a playlist is selected, it shows that playlist's
 * header and songs. Otherwise it shows a library header, then picks among loading, error, URL,
 * playlist, recent and favorites sections using hasAccount, the value of loadState.j() and the
 * text held in urlState. Single entries go through u.g_2.a(scope, block), and repeated rows go
 * through scope.b with a count, a key function, an index lambda and a row block. All inputs are
 * fixed at construction, and the state holders are read during the call.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.lists.ContentTypeLambda;
import app.lists.ItemKeyFunction;
import app.music.ItemMapper;
import app.music.LibState;
import app.music.NowPlaying;
import app.music.Playlist;

public final class ResultListContent implements a3.c_2 {
    public final List favorites;
    /**
     * Its j() value chooses the branch below; the values 0, 2, 3 and 4 each lead to a different
     * section.
     */
    public final J.h0_2 loadState;
    public final List songs;
    public final boolean hasAccount;
    public final LibState session;
    public final List recent;
    public final Context context;
    public final a3.a_2 onRetry;
    /**
     * A non-null value switches the whole list to the song view built from songs.
     */
    public final Playlist state;
    public final J.d0_2 query;
    public final J.g0_2 errorState;
    public final a3.c_2 onItemClick;
    public final NowPlaying navigator;
    public final J.d0_2 urlState;
    public final long timestamp;

    public ResultListContent(Playlist state, List songs, boolean hasAccount, List favorites, LibState session, List recent, long timestamp, J.d0_2 query, Context context, NowPlaying navigator, a3.c_2 onItemClick, a3.a_2 onRetry, J.h0_2 loadState, J.g0_2 errorState, J.d0_2 urlState) {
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
    public final Object a(Object obj) {
        Playlist playlist = this.state;
        J.d0_2 mutableState = this.query;
        List list = this.songs;
        u.g_2 lazyListScope = (u.g_2) obj;
        b3.i_2.e(lazyListScope, "$this$LazyColumn");
        // A selected playlist takes priority over every account and load check; none of the else
        // branch runs for it.
        if (playlist != null) {
            u.g_2.a(lazyListScope, new R.a_2(236702747, new SearchResultSectionContent(this.state, list, this.timestamp, mutableState, this.context), true));
            // The row count comes from songs.size() once, while the key function, index lambda and
            // row block all read the same list instance.
            int size = list.size();
            ItemMapper itemMapper = new ItemMapper(11);
            ItemKeyFunction itemKeyFunction = new ItemKeyFunction(itemMapper, 11, list);
            IndexAccessLambda indexAccessLambda = new IndexAccessLambda(1, list);
            ItemListContent2 itemListContent2 = new ItemListContent2(list, this.navigator, this.timestamp, this.onItemClick, 1);
            lazyListScope.b(size, itemKeyFunction, indexAccessLambda, new R.a_2(-632812321, itemListContent2, true));
        } else {
            // The library header is added in every case without a selected playlist, before any of
            // the branches below.
            u.g_2.a(lazyListScope, new R.a_2(2042757760, new SongLibrarySection(this.hasAccount, this.session, this.onRetry), true));
            // This branch runs for a signed-out user, or for a signed-in user whose loadState.j()
            // is 4; a signed-in user with any other value falls to the last else.
            if (!this.hasAccount || this.loadState.j() == 4) {
                // Here a true hasAccount implies loadState.j() was 4, so only one entry is added.
                if (this.hasAccount) {
                    u.g_2.a(lazyListScope, new R.a_2(-1228613997, new ItemListContent(this.navigator, this.timestamp, 1), true));
                } else {
                    J.d0_2 urlState = this.urlState;
                    u.g_2.a(lazyListScope, new R.a_2(108201719, new PlaylistSectionItem(this.session, this.onRetry, urlState), true));
                    // The branch depends on j3.i_2.m0 applied to the current urlState text: the
                    // true side shows load-dependent content, and the false side shows favorites.
                    if (j3.i_2.m0((String) urlState.getValue())) {
                        u.g_2.a(lazyListScope, new R.a_2(-776534088, new PlaylistItemContent(this.timestamp, this.loadState), true));
                        // j() is called again for each comparison; 4, 3 and 2 each add one entry,
                        // 0 shows playlists, and any other value falls through to the recent list.
                        if (this.loadState.j() == 4) {
                            u.g_2.a(lazyListScope, new R.a_2(1296881685, new ItemListContent(this.navigator, this.timestamp, 0), true));
                        } else if (this.loadState.j() == 3) {
                            u.g_2.a(lazyListScope, new R.a_2(695408190, new PlaylistItemContent(2, this.timestamp, this.session), true));
                        } else if (this.loadState.j() == 2) {
                            J.g0_2 modifier = this.errorState;
                            u.g_2.a(lazyListScope, new R.a_2(302409245, new SearchHintItem(this.session, this.navigator, this.timestamp, modifier, 1), true));
                        } else {
                            if (this.loadState.j() == 0) {
                                // An empty playlists list gets a single placeholder entry instead
                                // of zero rows.
                                if (this.session.playlists.isEmpty()) {
                                    u.g_2.a(lazyListScope, PlaceholderLambdas.emptyPlaylistHint);
                                } else {
                                    // Only the list that P2.l_2.v0 produces from session.playlists
                                    // with 2 is shown, and its size, not that of the full list,
                                    // sets the row count.
                                    ArrayList take = P2.l_2.v0(this.session.playlists, 2);
                                    ItemMapper itemMapper2 = new ItemMapper(8);
                                    ContentTypeLambda contentTypeLambda = new ContentTypeLambda(1, take);
                                    lazyListScope.b(take.size(), new ItemKeyFunction(itemMapper2, 9, take), contentTypeLambda, new R.a_2(-632812321, new SectionListLambda(take, mutableState), true));
                                }
                            } else if (this.recent.isEmpty()) {
                                u.g_2.a(lazyListScope, PlaceholderLambdas.recordHint);
                            } else {
                                List list2 = this.recent;
                                ItemMapper itemMapper3 = new ItemMapper(9);
                                ItemKeyFunction itemKeyFunction2 = new ItemKeyFunction(itemMapper3, 10, list2);
                                IndexAccessLambda indexAccessLambda2 = new IndexAccessLambda(0, list2);
                                lazyListScope.b(list2.size(), itemKeyFunction2, indexAccessLambda2, new R.a_2(-632812321, new ItemListContent2(list2, this.navigator, this.timestamp, this.onItemClick, 0), true));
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
                        lazyListScope.b(list3.size(), itemKeyFunction3, indexAccessLambda3, new R.a_2(-632812321, itemListContent23, true));
                        u.g_2.a(lazyListScope, new R.a_2(-2113349804, new SearchHintItem(this.context, urlState, this.timestamp, list3, 0), true));
                    }
                }
            } else {
                // For a signed-in user with j() not equal to 4, a header carrying errorState and
                // onRetry is added, followed by the load-state section built with mode 1.
                J.h0_2 mutableState2 = this.loadState;
                u.g_2.a(lazyListScope, new R.a_2(-343878190, new PlaylistSectionItem(this.session, this.errorState, this.onRetry), true));
                u.g_2.a(lazyListScope, new R.a_2(-508305463, new PlaylistItemContent(1, this.timestamp, mutableState2), true));
            }
        }
        return O2.n_2.a;
    }
}
