/*
 * Jetpack Compose building blocks for the playlist screens: an import panel, a playlist browser
 * with search, playlist covers and headers, a source card for one playlist, song rows, a search
 * bar, sync controls, category tabs and a relative-time formatter. playlistBrowser is the hub. It
 * keeps three state holders created through a.a_2.J, derives search results, the open playlist's
 * songs and the recent plays from LibState as remembered lists, and hands everything to
 * BrowserListContent. playlistHeader and playlistSourceCard draw artwork through playlistCover,
 * which picks a colour pair from the static gradients list and reads songs from
 * LibraryManager.state. Every composable folds the caller's changed bits into dirty, skips its
 * body when nothing changed, and ends by storing a restart lambda that carries its own arguments.
 */
package app.ui;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.music.LibState;
import app.music.LibraryManager;
import app.music.MusicLauncher;
import app.music.NowPlaying;
import app.music.NowPlayingStateRef;
import app.music.PlayStats;
import app.music.Playlist;
import app.music.Song;

/**
 * All members are static and there is no per-instance state, so callers use the methods directly
 * on the class.
 */
public abstract class PlaylistScreens {
    /** Colour pairs for playlist cover gradients, picked by the hash of the playlist name. */
    public static final List gradients;

    static {
        // The array must stay non-empty, because playlistCover takes the name hash modulo
        // gradients.size() and an empty list would divide by zero. Adding, removing or reordering
        // pairs changes which pair every existing playlist name maps to.
        O2.g_2[] pairs = new O2.g_2[6];
        pairs[0] = new O2.g_2(new c0.t_2(c0.o_2.d(4291347186L)), new c0.t_2(c0.o_2.d(4294363576L)));
        pairs[1] = new O2.g_2(new c0.t_2(c0.o_2.d(4294959784L)), new c0.t_2(c0.o_2.d(4294355846L)));
        pairs[2] = new O2.g_2(new c0.t_2(c0.o_2.d(4289254645L)), new c0.t_2(c0.o_2.d(4291347186L)));
        pairs[3] = new O2.g_2(new c0.t_2(c0.o_2.d(4294363576L)), new c0.t_2(c0.o_2.d(4293502660L)));
        pairs[4] = new O2.g_2(new c0.t_2(c0.o_2.d(4290634707L)), new c0.t_2(c0.o_2.d(4289254645L)));
        pairs[5] = new O2.g_2(new c0.t_2(c0.o_2.d(4293511666L)), new c0.t_2(c0.o_2.d(4294956728L)));
        gradients = P2.m_2.m0(pairs);
    }

    /**
     * Shows the import panel: a clickable sphere, then a title and subtitle that follow
     * lib.loading. Only when not loading does it add a gradient sync button and the current status
     * text. onClick is wired only to the sync button; the sphere gets its own LibStateAction built
     * from lib.
     */
    public static final void importStatusPanel(LibState lib, J.g0_2 time, a3.a_2 onClick, J.p_2 composer, int changed) {
        composer.W(57692900);
        int dirty;
        // Each parameter owns a three-bit slot in changed and dirty: lib uses bits 1–3, time bits
        // 4–6 and onClick bits 7–9. When the caller left a slot at zero, the value is compared
        // here. The slot then gets its upper bit (4, 32, 256) if the value differs, or its lower
        // bit (2, 16, 128) if not. A nonzero slot from the caller is taken as is.
        if ((changed & 6) == 0) {
            dirty = (composer.h(lib) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(time) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        // The mask 0x93 keeps bits 1, 4 and 7, the lower bit of each slot, plus bit 0 of changed.
        // The body is skipped only when the result is 146. For example, dirty 0x92 (all three
        // values equal, bit 0 clear) qualifies. A changed lib sets 4 instead of 2, which leaves
        // bit 1 clear and forces the body to run. composer.B() must also agree before the skip
        // happens.
        if ((dirty & 0x93) == 146 && composer.B()) {
            composer.P();
        } else {
            V.l_2 base = V.l_2.a;
            V.o_2 columnModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(base, 1.0F),
                    0.0F, 28, 0.0F, 0.0F, 13);
            t.v_2 columnPolicy = t.t_2.a(t.i_2.b, V.b_2.w, composer, 48);
            int keyHash = composer.P;
            J.o0_2 locals = composer.m();
            V.o_2 materialized = V.a_2.d(composer, columnModifier);
            t0.n_2 constructor = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            t0.h setPolicy = t0.i_2.e;
            J.d_2.U(composer, setPolicy, columnPolicy);
            t0.h setLocals = t0.i_2.d;
            J.d_2.U(composer, setLocals, locals);
            t0.h setKeyHash = t0.i_2.f;
            if (composer.O || !b3.i_2.a(composer.K(), keyHash)) {
                A3.b_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            t0.h setModifier = t0.i_2.c;
            J.d_2.U(composer, setModifier, materialized);
            V.o_2 sphereModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.b(base, 1.0F),
                    220);
            composer.U(-1837603744);
            boolean libChanged = composer.h(lib);
            Object cached = composer.K();
            // The sphere's action is rebuilt only when lib differs or nothing was stored yet (the
            // slot still holds J.l_2.a). Otherwise the stored LibStateAction is reused, so the
            // sphere keeps the same callback object across recompositions.
            if (libChanged || cached == J.l_2.a) {
                cached = new LibStateAction(lib, 1);
                composer.e0(cached);
            }
            a3.a_2 onSphereClick = (a3.a_2) cached;
            composer.p(false);
            // dirty & 0x70 forwards exactly time's slot to the sphere. The added 6 fills the first
            // slot, the one sphereModifier occupies, with both bits. Under the slot convention
            // used throughout this file, a filled slot is taken as given rather than compared.
            B3.l_2.g(sphereModifier, time, onSphereClick, 0L, composer, dirty & 0x70 | 6, 8);
            // lib.loading alone chooses the heading. While loading it says the playlists are being
            // read; otherwise it invites the user to bring playlists over from the music app.
            String title = lib.loading ? "正在读取你的歌单" : "把音乐 App 的歌单带过来";
            G.x_2.b(title, null, ThemeColors.colorPrimary, B3.d_2.E(18), null, H0.k_2.o, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 200064, 0, 131026);
            String status = lib.statusText;
            boolean loading = lib.loading;
            // While loading, lib.statusText doubles as the subtitle. Once loading ends, the
            // subtitle becomes a fixed explanation and the status text is drawn below the sync
            // button instead, so it never appears in both places.
            String subtitle = loading ? status
                    : "网易云能读到歌单；别的 App 能读多少看它开放多少。听过的歌都会记下来，只存在这台手机里";
            float horizontal = 16;
            G.x_2.b(subtitle, androidx.compose.foundation.layout.a_2.i(base, horizontal, 8, horizontal, 0.0F, 8),
                    ThemeColors.colorSecondary, B3.d_2.E(13), null, null, null, 0L, null, new N0.g_2(3), 0L, 0, false, 0,
                    0, null, null, composer, 3456, 0, 130544);
            composer.U(-1837587329);
            // The spacer, the button and the status line exist only when loading is false. During
            // loading the panel holds just the sphere, the title and the subtitle.
            if (!loading) {
                t.b_2.b(composer, androidx.compose.foundation.layout.c_2.d(base, 24));
                float pill = 999;
                long accent = ThemeColors.colorError;
                V.o_2 shadowed = android.support.v4.media.session.b_2.B(d3.a_2.O(base, 14, y.e_2.a(pill), 0L, accent, 12),
                        y.e_2.a(pill));
                c0.t_2[] buttonColors = new c0.t_2[2];
                buttonColors[0] = new c0.t_2(c0.o_2.d(4294355846L));
                buttonColors[1] = new c0.t_2(accent);
                List gradientColors = P2.m_2.m0(buttonColors);
                // gradientColors pairs a fixed colour with accent (ThemeColors.colorError) and
                // goes into the button's modifier together with onClick. The same accent colour is
                // also passed to shadowed.
                V.o_2 buttonModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.e(
                        androidx.compose.foundation.a_2.a(shadowed,
                                new c0.B_2(gradientColors, null, 0L, 9187343241974906880L, 0)),
                        false, null, onClick, 7), 30, 13);
                r0.E boxPolicy = t.n_2.e(V.b_2.k, false);
                int boxKeyHash = composer.P;
                J.o0_2 boxLocals = composer.m();
                V.o_2 boxMaterialized = V.a_2.d(composer, buttonModifier);
                composer.Y();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, setPolicy, boxPolicy);
                J.d_2.U(composer, setLocals, boxLocals);
                if (composer.O || !b3.i_2.a(composer.K(), boxKeyHash)) {
                    A3.b_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }
                J.d_2.U(composer, setModifier, boxMaterialized);
                G.x_2.b("同步歌单", null, c0.t_2.c, B3.d_2.E(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3462, 0, 131058);
                composer.p(true);
                // status is lib.statusText, read before the loading branch. An empty string emits
                // no status text at all, rather than an empty text element.
                if (status.length() > 0) {
                    float statusPadding = 12;
                    G.x_2.b(lib.statusText, androidx.compose.foundation.layout.a_2.i(base, statusPadding, 18, statusPadding, 0.0F, 8),
                            accent, B3.d_2.C(12.5), null, null, null, 0L, null, new N0.g_2(3), B3.d_2.E(19), 0, false, 0,
                            0, null, null, composer, 3456, 6, 129520);
                }
            }
            composer.p(false);
            composer.p(true);
        }
        // When composer.t() yields a scope, its field d receives a PanelRestartLambda holding
        // changed, the number 1 and the three arguments; playlistHeader uses the same class with
        // 0. Every method here ends with this step for its own arguments, so a restart replays the
        // call with the original changed bits.
        J.u0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new PanelRestartLambda(changed, 1, lib, time, onClick);
        }
    }

    /**
     * Lists the library. It tracks a search query, a number state and the id of the open playlist.
     * From lib it derives the search results, the open playlist's songs and the recent plays. All
     * of these, with the callbacks, go into a BrowserListContent that a.a_2.c renders. stateValue
     * and time are only passed through to that content.
     */
    public static final void playlistBrowser(LibState lib, NowPlaying nowPlaying, long stateValue, J.g0_2 time, J.p_2 composer, int changed) {
        composer.W(738998508);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(lib) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(nowPlaying) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(stateValue) ? 256 : 128;
        }
        // time's slot (bits 10–12) is filled inline, which gives dirtyAll with all four slots. The
        // remember check further down reads stateValue and time straight from dirtyAll instead of
        // comparing them again.
        int dirtyAll = (changed & 0xc00) == 0 ? dirty | (composer.f(time) ? 2048 : 1024) : dirty;
        // The body runs unless (dirtyAll & 0x493) equals 1170. That value means bits 1, 4, 7 and
        // 10 are set and bit 0 is clear, so every one of the four values compared unchanged. Even
        // then the skip also needs composer.B() to agree.
        if ((dirtyAll & 0x493) != 1170 || !composer.B()) {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            J.X_2 emptyMarker = J.l_2.a;

            composer.U(1604427853);
            Object queryInit = composer.K();
            if (queryInit == emptyMarker) {
                queryInit = new ProbeContinuation(3);
                composer.e0(queryInit);
            }
            composer.p(false);
            // Each initializer (ProbeContinuation 3, 4 and 5) is stored only when the slot still
            // holds emptyMarker, and is reused afterwards. query holds a String. openPlaylistId
            // holds a nullable String, where null means no playlist is open. numberState is never
            // read here; it is only handed on to BrowserListContent.
            J.d0_2 query = (J.d0_2) a.a_2.J(new Object[0], null, (a3.a_2) queryInit, composer, 3072, 6);

            composer.U(1604429615);
            Object numberInit = composer.K();
            if (numberInit == emptyMarker) {
                numberInit = new ProbeContinuation(4);
                composer.e0(numberInit);
            }
            composer.p(false);
            J.h0_2 numberState = (J.h0_2) a.a_2.J(new Object[0], null, (a3.a_2) numberInit, composer, 3072, 6);

            composer.U(1604431544);
            Object playlistIdInit = composer.K();
            if (playlistIdInit == emptyMarker) {
                playlistIdInit = new ProbeContinuation(5);
                composer.e0(playlistIdInit);
            }
            composer.p(false);
            J.d0_2 openPlaylistId = (J.d0_2) a.a_2.J(new Object[0], null, (a3.a_2) playlistIdInit, composer, 3072, 6);

            // Back closes the open playlist or clears the search.
            boolean backEnabled = (String) openPlaylistId.getValue() != null || ((String) query.getValue()).length() > 0;
            composer.U(1604434568);
            // The back action captures both state holders. It is rebuilt only when composer.f
            // reports a change for query or openPlaylistId, or when nothing was stored yet.
            boolean backChanged = composer.f(query) | composer.f(openPlaylistId);
            Object backCached = composer.K();
            if (backChanged || backCached == emptyMarker) {
                backCached = new ActionCallback(query, openPlaylistId, 1);
                composer.e0(backCached);
            }
            a3.a_2 onBack = (a3.a_2) backCached;
            composer.p(false);
            l0.c_2.a(backEnabled, onBack, composer, 0, 0);

            // Both context-bound callbacks are keyed on context alone. contextAction is
            // IntentLauncher(context, 2) and songAction is NowPlayingStateRef(context, 1).
            // playlistCover builds a different NowPlayingStateRef, from songs and 0.
            composer.U(1604437041);
            boolean contextChanged = composer.h(context);
            Object contextActionCached = composer.K();
            if (contextChanged || contextActionCached == emptyMarker) {
                contextActionCached = new IntentLauncher(context, 2);
                composer.e0(contextActionCached);
            }
            a3.a_2 contextAction = (a3.a_2) contextActionCached;
            composer.p(false);

            composer.U(1604438900);
            boolean contextChanged2 = composer.h(context);
            Object songActionCached = composer.K();
            if (contextChanged2 || songActionCached == emptyMarker) {
                songActionCached = new NowPlayingStateRef(context, 1);
                composer.e0(songActionCached);
            }
            a3.c_2 songAction = (a3.c_2) songActionCached;
            composer.p(false);

            String queryValue = (String) query.getValue();
            composer.U(1604440541);
            // The search results depend on the query text and the songs map. When neither changed
            // and a value is already stored, the stored list is reused as is.
            boolean queryChanged = composer.f(queryValue);
            Map songs = lib.songs;
            boolean searchChanged = queryChanged | composer.f(songs);
            Object searchCached = composer.K();
            P2.u_2 emptyList = P2.u_2.k;
            Object fallback;
            // fallback is set to the shared empty list P2.u_2.k on every path through this block.
            // The playlist block below relies on that: it stores fallback whenever no playlist
            // songs can be built, so this block must stay before it.
            if (!searchChanged && searchCached != emptyMarker) {
                fallback = emptyList;
            } else {
                String needle = j3.i_2.D0((String) query.getValue()).toString();
                // An empty needle caches the empty list. So no query means no search results, not
                // the whole library.
                if (needle.length() == 0) {
                    searchCached = emptyList;
                    fallback = searchCached;
                } else {
                    Iterable allSongs = (Iterable) songs.values();
                    fallback = emptyList;
                    ArrayList matches = new ArrayList<>();
                    // A song matches when j3.i_2.f0, given the needle and true, accepts either its
                    // title or its artist. The loop walks every value of songs, so its cost grows
                    // with library size, and it is paid only when the query or songs change.
                    for (Object candidate : allSongs) {
                        Song song = (Song) candidate;
                        if (j3.i_2.f0(song.title, needle, true) || j3.i_2.f0(song.artist, needle, true)) {
                            matches.add(candidate);
                        }
                    }
                    // The cached list is matches passed through P2.l_2.N0 with a new
                    // SongComparator and then through P2.l_2.O0 with 200.
                    searchCached = P2.l_2.O0(P2.l_2.N0(matches, new SongComparator()), 200);
                }
                composer.e0(searchCached);
            }
            List results = (List) searchCached;
            composer.p(false);

            // The loop stops at the first playlist whose id b3.i_2.a pairs with openPlaylistId's
            // value, or leaves found null after the last element. If ids are duplicated, the
            // earliest playlist wins.
            List playlists = lib.playlists;
            Iterator iterator = playlists.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!b3.i_2.a(((Playlist) found).id, (String) openPlaylistId.getValue()));
            Playlist playlist = (Playlist) found;

            composer.U(1604450251);
            boolean playlistChanged = composer.f(playlist) | composer.f(songs);
            Object playlistCached = composer.K();
            // The open playlist's songs are rebuilt when playlist or songs changes. With no open
            // playlist, or with songIds null, the cached value is fallback, which the search block
            // left as the empty list.
            if (playlistChanged || playlistCached == emptyMarker) {
                if (playlist != null) {
                    Iterable ids = playlist.songIds;
                    if (ids != null) {
                        ArrayList playlistSongs = new ArrayList<>();
                        // Each id is looked up as a long in songs. Ids without a Song are dropped
                        // while the order is kept: ids [5, 9, 7] with only 5 and 7 in the map give
                        // [song 5, song 7].
                        for (Number number : (Iterable<Number>) ids) {
                            Song song = (Song) songs.get(number.longValue());
                            if (song != null) {
                                playlistSongs.add(song);
                            }
                        }
                        fallback = playlistSongs;
                    }
                }
                composer.e0(fallback);
                playlistCached = fallback;
            }
            List playlistSongs = (List) playlistCached;
            composer.p(false);

            composer.U(1604453564);
            List recentPlays = lib.recentPlays;
            boolean playsChanged = composer.f(recentPlays) | composer.f(songs);
            Object playsCached = composer.K();
            // Each PlayStats becomes a pair of its Song and the stats, in recentPlays order. Plays
            // whose songId is absent from songs are skipped, so recentEntries can be shorter than
            // recentPlays.
            if (playsChanged || playsCached == emptyMarker) {
                ArrayList recentEntries = new ArrayList<>();
                playsCached = recentEntries;
                for (PlayStats stats : (List<PlayStats>) recentPlays) {
                    Song song = (Song) songs.get(stats.songId);
                    O2.g_2 entry;
                    if (song != null) {
                        entry = new O2.g_2(song, stats);
                    } else {
                        entry = null;
                    }
                    if (entry != null) {
                        recentEntries.add(entry);
                    }
                }
                composer.e0(playsCached);
            }
            List recentEntries = (List) playsCached;
            composer.p(false);

            // libraryEmpty is true only when there are no playlists and no recent plays. The size
            // of the songs map plays no part in it.
            boolean libraryEmpty = playlists.isEmpty() && recentPlays.isEmpty();
            V.o_2 listModifier = t.b_2.h(androidx.compose.foundation.layout.c_2.c);
            float horizontal = 20;
            t.J_2 contentPadding = new t.J_2(horizontal, 18, horizontal, 120);
            composer.U(1604468029);
            // The content lambda is rebuilt if any input differs. stateValue and time are not
            // compared again but read from their dirtyAll slots; each test is true exactly when
            // only the middle bit of that slot (256 or 2048) is set. Every value passed to
            // BrowserListContent has a term here, and a new one needs one too, or the list keeps
            // showing the stale value.
            boolean contentChanged = composer.h(playlist) | composer.h(playlistSongs) | (dirtyAll & 0x380) == 256
                    | composer.f(openPlaylistId) | composer.h(context) | composer.h(nowPlaying) | composer.f(songAction)
                    | composer.g(libraryEmpty) | composer.h(lib) | composer.f(contextAction) | composer.f(numberState)
                    | (dirtyAll & 0x1c00) == 2048 | composer.f(query) | composer.h(results) | composer.h(recentEntries);
            Object contentCached = composer.K();
            if (contentChanged || contentCached == emptyMarker) {
                BrowserListContent content = new BrowserListContent(playlist, playlistSongs, libraryEmpty, results, lib,
                        recentEntries, stateValue, openPlaylistId, context, nowPlaying, songAction, contextAction,
                        numberState, time, query);
                composer.e0(content);
                contentCached = content;
            }
            a3.c_2 listContent = (a3.c_2) contentCached;
            composer.p(false);
            a.a_2.c(listModifier, null, contentPadding, false, null, null, null, false, listContent, composer, 0, 250);
        } else {
            composer.P();
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new BrowserRestartLambda(lib, nowPlaying, stateValue, time, changed, 0);
        }
    }

    /**
     * Shows a one-line sync status. It draws a small dot in ThemeColors.colorAccent while syncing
     * and in colorError otherwise, then a label, then a retry text that runs onClick when not
     * syncing. The slots follow the order syncing, message, onClick, although changed comes first
     * in the parameter list.
     */
    public static final void syncingRow(int changed, J.p_2 composer, a3.a_2 onClick, String message, boolean syncing) {
        composer.W(1397174570);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(syncing) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(message) ? 32 : 16;
        }
        // The value that includes onClick's slot exists only inside this test and is not stored.
        // dirty is not read again in this method.
        if ((((changed & 0x180) == 0 ? dirty | (composer.h(onClick) ? 256 : 128) : dirty) & 0x93) == 146 && composer.B()) {
            composer.P();
        } else {
            V.l_2 base = V.l_2.a;
            V.o_2 rowModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(base, 1.0F),
                    0.0F, 14, 0.0F, 0.0F, 13);
            t.N_2 rowPolicy = t.M_2.a(t.i_2.a, V.b_2.u, composer, 48);
            int keyHash = composer.P;
            J.o0_2 locals = composer.m();
            V.o_2 materialized = V.a_2.d(composer, rowModifier);
            t0.n_2 constructor = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.e, rowPolicy);
            J.d_2.U(composer, t0.i_2.d, locals);
            t0.h setKeyHash = t0.i_2.f;
            if (composer.O || !b3.i_2.a(composer.K(), keyHash)) {
                A3.b_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            J.d_2.U(composer, t0.i_2.c, materialized);
            // Status dot
            t.n_2.a(androidx.compose.foundation.a_2.b(android.support.v4.media.session.b_2.B(
                    androidx.compose.foundation.layout.c_2.h(base, 6), y.e_2.a),
                    syncing ? ThemeColors.colorAccent : ThemeColors.colorError, c0.o_2.a_3), composer, 0);
            // An empty message during a sync falls back to a generic syncing label. When not
            // syncing, the message is shown as is, even if empty. So syncing=false with message ""
            // leaves only the dot and the retry text.
            String label = syncing && message.length() == 0 ? "同步中…" : message;
            G.x_2.b(label, androidx.compose.foundation.layout.a_2.i(t.O_2.g(base), 8, 0.0F, 0.0F, 0.0F, 14),
                    ThemeColors.colorSecondary, B3.d_2.C(12.5), null, null, null, 0L, null, null, B3.d_2.E(18), 0, false,
                    0, 0, null, null, composer, 3456, 6, 130032);
            composer.U(627423691);
            // Retry is offered only while syncing is false. During a sync, onClick has no trigger
            // in this row.
            if (!syncing) {
                G.x_2.b("重试",
                        androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.e(base, false, null, onClick,
                        7), 10, 0.0F, 0.0F, 0.0F, 14), ThemeColors.colorError, B3.d_2.E(13), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
            }
            composer.p(false);
            composer.p(true);
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SyncingRowRestartLambda(syncing, message, onClick, changed);
        }
    }

    /**
     * Draws a playlist's artwork box. The background is a two-colour gradient chosen from the
     * name. On top goes either the first available song artwork under an overlay or, with no
     * artwork, a text derived from the name. cornerRadius is passed into the box modifier, and
     * large only changes the size of that text.
     */
    public static final void playlistCover(Playlist playlist, V.o_2 modifier, int cornerRadius, boolean large, J.p_2 composer, int changed) {
        composer.W(-2046199326);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(playlist) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(cornerRadius) ? 256 : 128;
        }
        // There are four slots: playlist, modifier, cornerRadius and large. The skip test uses the
        // same lower-bit pattern as elsewhere, 0x492 under the mask 0x493.
        if ((((changed & 0xc00) == 0 ? dirty | (composer.g(large) ? 2048 : 1024) : dirty) & 0x493) == 1170 && composer.B()) {
            composer.P();
        } else {
            // Masking with 0x7fffffff clears the sign bit, so the modulo can't give a negative
            // index; Math.abs would fail for Integer.MIN_VALUE. A hashCode of -5 becomes
            // 2147483643, and 2147483643 % 6 = 3, so that name gets pairs[3]. Equal names always
            // get the same pair.
            int hash = playlist.name.hashCode() & 0x7fffffff;
            List palette = PlaylistScreens.gradients;
            O2.g_2 pair = (O2.g_2) palette.get(hash % palette.size());
            long startColor = ((c0.t_2) pair.k).a;
            long endColor = ((c0.t_2) pair.l).a;
            J.d_2.u(LibraryManager.changes, composer).getValue();
            // The songs map comes from LibraryManager.state rather than from a parameter. Which
            // artwork shows therefore follows the global library, even though the caller passes
            // only the playlist.
            Map songs = ((LibState) LibraryManager.state.getValue()).songs;
            List ids = playlist.songIds;
            P2.s_2 idsIterable = new P2.s_2(ids, 0);
            // Artwork of the first playlist song that has one
            c0.g_2 cover = android.support.v4.media.session.b_2.O((String) i3.j_2.T(i3.j_2.V((Object) idsIterable instanceof i3.d_2
                    ? ((i3.d_2) (Object) idsIterable).b() : new i3.o_2(idsIterable), new NowPlayingStateRef(songs, 0))),
                    360, composer, 48);
            // startColor and endColor come from pair.k and pair.l. They are wrapped into a list
            // for B1.C_2.L, whose result becomes the box background after the modifier built from
            // cornerRadius.
            V.o_2 boxModifier = androidx.compose.foundation.a_2.a(android.support.v4.media.session.b_2.B(modifier,
                    y.e_2.a(cornerRadius)), B1.C_2.L(P2.m_2.m0(new c0.t_2[]{new c0.t_2(startColor), new c0.t_2(endColor)})));
            r0.E boxPolicy = t.n_2.e(V.b_2.q, false);
            int keyHash = composer.P;
            J.o0_2 locals = composer.m();
            V.o_2 materialized = V.a_2.d(composer, boxModifier);
            t0.n_2 constructor = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.e, boxPolicy);
            J.d_2.U(composer, t0.i_2.d, locals);
            t0.h setKeyHash = t0.i_2.f;
            if (composer.O || !b3.i_2.a(composer.K(), keyHash)) {
                A3.b_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            J.d_2.U(composer, t0.i_2.c, materialized);
            // With artwork, the image is drawn with fillMaxSize. A full-size overlay is then laid
            // over it, built from three colour stops: the first two transparent and the last a
            // fixed colour.
            if (cover != null) {
                composer.U(-464908332);
                FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                B3.d_2.f(cover, null, fillMaxSize, r0.i_2.a, null, composer, 25008, 232);
                c0.t_2[] scrim = new c0.t_2[3];
                long transparent = c0.t_2.f;
                scrim[0] = new c0.t_2(transparent);
                scrim[1] = new c0.t_2(transparent);
                scrim[2] = new c0.t_2(c0.o_2.c(1429219920));
                t.n_2.a(androidx.compose.foundation.a_2.a(fillMaxSize, B1.C_2.P(P2.m_2.m0(scrim))), composer, 6);
                composer.p(false);
            } else {
                composer.U(-464667679);
                // The fallback text is j3.i_2.C0 applied to the name with 1. It is drawn at
                // B3.d_2.E(26) when large and E(22) otherwise, in c0.t_2.c adjusted by c0.t_2.b
                // with 0.92.
                String initial = j3.i_2.C0(playlist.name, 1);
                long textSize = B3.d_2.E(large ? 26 : 22);
                long textColor = c0.t_2.b(c0.t_2.c, 0.92F);
                G.x_2.b(initial, androidx.compose.foundation.layout.a_2.e(V.l_2.a, 12), textColor, textSize, null,
                        H0.k_2.o, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 197040, 0, 131024);
                composer.p(false);
            }
            composer.p(true);
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new CoverRestartLambda(playlist, modifier, cornerRadius, large, changed);
        }
    }

    /**
     * Shows a playlist tile: a cover built on squareCover with corner 20, the name, and a song
     * count. The whole column is clickable and runs onClick.
     */
    public static final void playlistHeader(Playlist playlist, V.o_2 modifier, a3.a_2 onClick, J.p_2 composer, int changed) {
        composer.W(1410228648);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(playlist) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.B()) {
            composer.P();
        } else {
            float corner = 20;
            V.o_2 clickable = androidx.compose.foundation.a_2.e(android.support.v4.media.session.b_2.B(modifier,
                    y.e_2.a(corner)), false, null, onClick, 7);
            float smallPadding = 4;
            V.o_2 columnModifier = androidx.compose.foundation.layout.a_2.i(clickable, 0.0F, 0.0F, 0.0F, smallPadding, 7);
            t.v_2 columnPolicy = t.t_2.a(t.i_2.b, V.b_2.v, composer, 0);
            int keyHash = composer.P;
            J.o0_2 locals = composer.m();
            V.o_2 materialized = V.a_2.d(composer, columnModifier);
            t0.n_2 constructor = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.e, columnPolicy);
            J.d_2.U(composer, t0.i_2.d, locals);
            t0.h setKeyHash = t0.i_2.f;
            if (composer.O || !b3.i_2.a(composer.K(), keyHash)) {
                A3.b_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            J.d_2.U(composer, t0.i_2.c, materialized);
            V.l_2 base = V.l_2.a;
            V.o_2 squareCover = androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.b(base, 1.0F),
                    1.0F);
            float spacing = 10;
            // The flag keeps playlist's slot from dirty (& 0xe) and adds 0xd80, which sets both
            // bits of the cornerRadius (0x180) and large (0xc00) slots. playlistCover therefore
            // skips comparing the constants 20 and true. The modifier's slot stays zero, so
            // playlistCover compares the freshly built modifier itself.
            playlistCover(playlist, d3.a_2.O(squareCover, spacing, y.e_2.a(corner), 0L, c0.o_2.c(1433950890), 12), 20, true,
                    composer, dirty & 0xe | 0xd80);
            G.x_2.b(playlist.name, androidx.compose.foundation.layout.a_2.i(base, smallPadding, spacing, 0.0F, 0.0F, 12),
                    ThemeColors.colorPrimary, B3.d_2.C(15.5), null, H0.k_2.n, ThemeColors.textStyle, 0L, null, null, 0L,
                    2, false, 1, 0, null, null, composer, 1772928, 3120, 120720);
            // The count is songIds.size(), so it includes ids for which playlistBrowser finds no
            // Song. Twelve ids give "12 首".
            String count = playlist.songIds.size() + " 首";
            G.x_2.b(count, androidx.compose.foundation.layout.a_2.i(base, smallPadding, 2, 0.0F, 0.0F, 12),
                    ThemeColors.colorTertiary, B3.d_2.E(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3456, 0, 131056);
            composer.p(true);
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new PanelRestartLambda(changed, 0, playlist, modifier, onClick);
        }
    }

    /**
     * Header card for one playlist: a clickable label, a row with a 112 cover and the name over a
     * count-and-source summary, a button row, and for some playlists a hint. The callbacks go by
     * the code, not their names. The "‹ 曲库" label runs onPlay, the "按顺序播放" button runs onOpen, and
     * the open-in-app button runs onSync.
     */
    public static final void playlistSourceCard(Playlist playlist, int songCount, long color, a3.a_2 onPlay, a3.a_2 onOpen, a3.a_2 onSync, J.p_2 composer, int changed) {
        composer.W(-182240126);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(playlist) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(songCount) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(color) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onPlay) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onOpen) ? 16384 : 8192;
        }
        // There are six slots; the last one, onSync, sits at bits 16–18 with 65536 or 131072. The
        // skip test needs every lower bit, 0x12492 = 74898, under the mask 0x12493.
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composer.h(onSync) ? 131072 : 65536) : dirty;
        if ((dirtyAll & 0x12493) == 74898 && composer.B()) {
            composer.P();
        } else {
            // fromNetease compares the source package with one fixed package string. It decides
            // the open button's label and whether the songCount hint appears.
            // playlist.sourcePackage() is called again for each later check rather than kept in a
            // variable.
            boolean fromNetease = playlist.sourcePackage().equals("com.netease.cloudmusic");
            V.l_2 base = V.l_2.a;
            float gap = 14;
            V.o_2 columnModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(base, 1.0F),
                    0.0F, 0.0F, 0.0F, gap, 7);
            t.c_2 top = t.i_2.b;
            V.e_2 start = V.b_2.v;
            t.v_2 columnPolicy = t.t_2.a(top, start, composer, 0);
            int keyHash = composer.P;
            J.o0_2 locals = composer.m();
            V.o_2 materialized = V.a_2.d(composer, columnModifier);
            t0.n_2 constructor = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            t0.h setPolicy = t0.i_2.e;
            J.d_2.U(composer, setPolicy, columnPolicy);
            t0.h setLocals = t0.i_2.d;
            J.d_2.U(composer, setLocals, locals);
            t0.h setKeyHash = t0.i_2.f;
            if (composer.O || !b3.i_2.a(composer.K(), keyHash)) {
                A3.b_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            t0.h setModifier = t0.i_2.c;
            J.d_2.U(composer, setModifier, materialized);
            long secondary = ThemeColors.colorSecondary;
            // Tapping the "‹ 曲库" label runs onPlay.
            G.x_2.b("‹ 曲库",
                    androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.e(base, false, null, onPlay, 7),
                    0.0F, 6, 1), secondary, B3.d_2.E(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3462, 0, 131056);

            V.o_2 rowModifier = androidx.compose.foundation.layout.a_2.i(base, 0.0F, 12, 0.0F, 0.0F, 13);
            t.N_2 rowPolicy = t.M_2.a(t.i_2.a, V.b_2.u, composer, 48);
            int rowKeyHash = composer.P;
            J.o0_2 rowLocals = composer.m();
            V.o_2 rowMaterialized = V.a_2.d(composer, rowModifier);
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, setPolicy, rowPolicy);
            J.d_2.U(composer, setLocals, rowLocals);
            if (composer.O || !b3.i_2.a(composer.K(), rowKeyHash)) {
                A3.b_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            J.d_2.U(composer, setModifier, rowMaterialized);
            float large = 16;
            // The cover uses corner 22 and large false, with color passed into the modifier built
            // next to it. As in playlistHeader, dirtyAll & 0xe | 0xd80 forwards the playlist slot
            // and marks both literal slots.
            playlistCover(playlist, d3.a_2.O(androidx.compose.foundation.layout.c_2.h(base, 112), large, y.e_2.a(22), 0L,
                    color, 12), 22, false, composer, dirtyAll & 0xe | 0xd80);

            V.o_2 infoModifier = androidx.compose.foundation.layout.a_2.i(base, gap, 0.0F, 0.0F, 0.0F, 14);
            t.v_2 infoPolicy = t.t_2.a(top, start, composer, 0);
            int infoKeyHash = composer.P;
            J.o0_2 infoLocals = composer.m();
            V.o_2 infoMaterialized = V.a_2.d(composer, infoModifier);
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, setPolicy, infoPolicy);
            J.d_2.U(composer, setLocals, infoLocals);
            if (composer.O || !b3.i_2.a(composer.K(), infoKeyHash)) {
                A3.b_2.q(infoKeyHash, composer, infoKeyHash, setKeyHash);
            }
            J.d_2.U(composer, setModifier, infoMaterialized);
            G.x_2.b(playlist.name, null, ThemeColors.colorPrimary, B3.d_2.E(24), null, H0.k_2.o, ThemeColors.textStyle,
                    0L, null, null, B3.d_2.E(32), 2, false, 2, 0, null, null, composer, 1772928, 3126, 119698);
            String source;
            // A playlist whose package equals the fixed package compared here gets a fixed source
            // name instead of MusicLauncher.appName. The same test hides the open button further
            // down.
            if (playlist.sourcePackage().equals("com.example.weiguang")) {
                source = "微光自己放";
            } else {
                source = MusicLauncher.appName(playlist.sourcePackage());
            }
            // summary joins the count and the source. For example, 30 and a source named S give
            // "30 首 · S".
            String summary = songCount + " 首 · " + source;
            long tertiary = ThemeColors.colorTertiary;
            G.x_2.b(summary, androidx.compose.foundation.layout.a_2.i(base, 0.0F, 4, 0.0F, 0.0F, 13), tertiary,
                    B3.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0,
                    131056);
            composer.p(true);
            composer.p(true);

            V.o_2 buttonsModifier = androidx.compose.foundation.layout.a_2.i(base, 0.0F, large, 0.0F, 0.0F, 13);
            float spacing = 10;
            t.N_2 buttonsPolicy = t.M_2.a(t.i_2.g(spacing), V.b_2.t, composer, 6);
            int buttonsKeyHash = composer.P;
            J.o0_2 buttonsLocals = composer.m();
            V.o_2 buttonsMaterialized = V.a_2.d(composer, buttonsModifier);
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, setPolicy, buttonsPolicy);
            J.d_2.U(composer, setLocals, buttonsLocals);
            if (composer.O || !b3.i_2.a(composer.K(), buttonsKeyHash)) {
                A3.b_2.q(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash);
            }
            J.d_2.U(composer, setModifier, buttonsMaterialized);
            long white = c0.t_2.c;
            float pill = 999;
            B1.C_2 rectangle = c0.o_2.a_3;
            // The button filled with color is labelled "按顺序播放" and runs onOpen.
            V.o_2 playModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.b(
                    android.support.v4.media.session.b_2.B(base, y.e_2.a(pill)), color, rectangle), false, null, onOpen, 7);
            float vertical = 8;
            G.x_2.b("按顺序播放", androidx.compose.foundation.layout.a_2.f(playModifier, large, vertical), white,
                    B3.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0,
                    131056);
            composer.U(1175696967);
            // For any package other than the fixed one, a second button appears and runs onSync.
            // fromNetease picks a fixed label; otherwise "打开" is prefixed to MusicLauncher.appName
            // of the package.
            if (!playlist.sourcePackage().equals("com.example.weiguang")) {
                String openLabel;
                if (fromNetease) {
                    openLabel = "在网易云打开";
                } else {
                    openLabel = "打开".concat(MusicLauncher.appName(playlist.sourcePackage()));
                }
                G.x_2.b(openLabel,
                        androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.b(
                        android.support.v4.media.session.b_2.B(base, y.e_2.a(pill)), c0.t_2.b(white, 0.7F), rectangle),
                        false, null, onSync, 7), large, vertical), secondary, B3.d_2.E(13), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056);
            }
            composer.p(false);
            composer.p(true);
            composer.U(2137053809);
            // Netease hands out only the first 12 songs of private playlists.
            if (fromNetease && songCount == 12) {
                // The test is exact equality, so 11 or 13 songs from that source show no hint.
                // songCount is whatever the caller passed, not playlist.songIds.size().
                G.x_2.b("可能是私密歌单，网易云只给了前 12 首。把它设成公开再同步一次，或者在网易云里点「播放全部」，微光会从播放队列补全。",
                        androidx.compose.foundation.layout.a_2.i(base, 0.0F, spacing, 0.0F, 0.0F, 13), tertiary,
                        B3.d_2.E(12), null, null, null, 0L, null, null, B3.d_2.E(18), 0, false, 0, 0, null, null, composer,
                        3510, 6, 130032);
            }
            composer.p(false);
            composer.p(true);
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SourceCardRestartLambda(playlist, songCount, color, onPlay, onOpen, onSync, changed);
        }
    }

    /**
     * Draws text in ThemeColors.colorTertiary across the full width, with 48 passed to the padding
     * modifier. There is a single slot, so the skip test is (dirty & 3) == 2. The text's slot is
     * forwarded to G.x_2.b through dirty & 0xe.
     */
    public static final void messageText(String text, J.p_2 composer, int changed) {
        composer.W(371401818);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            G.x_2.b(text,
                    androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.b(V.l_2.a, 1.0F),
                    0.0F, 48, 1), ThemeColors.colorTertiary, B3.d_2.E(13), null, null, null, 0L, null, new N0.g_2(3), 0L,
                    0, false, 0, 0, null, null, composer, dirty & 0xe | 0xdb0, 0, 130544);
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new MessageRestartLambda(changed, 0, text);
        }
    }

    /**
     * Builds the search row: an icon, a placeholder shown only while q is empty, the text field
     * that reports edits through onChange, and a clear text shown when q isn't empty. Bit 2 of
     * defaults marks hint as omitted by the caller.
     */
    public static final void searchBar(String q, String hint, a3.c_2 onChange, J.p_2 composer, int changed, int defaults) {
        composer.W(-1114311161);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(q) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int hintDefault = defaults & 2;
        String placeholder;
        // With hint defaulted, its slot is forced to 0x30 so it is never compared. The default
        // text replaces placeholder only inside the running branch, after the skip test.
        if (hintDefault != 0) {
            dirty |= 0x30;
            placeholder = hint;
        } else if ((changed & 0x30) == 0) {
            placeholder = hint;
            dirty |= composer.f(hint) ? 32 : 16;
        } else {
            placeholder = hint;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onChange) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.B()) {
            composer.P();
        } else {
            if (hintDefault != 0) {
                placeholder = "搜歌名或歌手";
            }
            V.l_2 base = V.l_2.a;
            float padding = 16;
            V.o_2 rowModifier = androidx.compose.foundation.layout.a_2.f(d3.a_2.E(androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.c_2.b(base, 1.0F), 0.0F, padding, 0.0F, 0.0F, 13), 999, 2),
                    padding, 11);
            t.N_2 rowPolicy = t.M_2.a(t.i_2.a, V.b_2.u, composer, 48);
            int keyHash = composer.P;
            J.o0_2 locals = composer.m();
            V.o_2 materialized = V.a_2.d(composer, rowModifier);
            t0.n_2 constructor = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            t0.h setPolicy = t0.i_2.e;
            J.d_2.U(composer, setPolicy, rowPolicy);
            t0.h setLocals = t0.i_2.d;
            J.d_2.U(composer, setLocals, locals);
            t0.h setKeyHash = t0.i_2.f;
            if (composer.O || !b3.i_2.a(composer.K(), keyHash)) {
                A3.b_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            t0.h setModifier = t0.i_2.c;
            J.d_2.U(composer, setModifier, materialized);
            long tertiary = ThemeColors.colorTertiary;
            G.i_2.a(l0.c_2.A(), androidx.compose.foundation.layout.c_2.h(base, 17), tertiary, composer, 3504);

            V.o_2 fieldModifier = androidx.compose.foundation.layout.a_2.i(t.O_2.g(base), 10, 0.0F, 0.0F, 0.0F, 14);
            r0.E boxPolicy = t.n_2.e(V.b_2.k, false);
            int boxKeyHash = composer.P;
            J.o0_2 boxLocals = composer.m();
            V.o_2 boxMaterialized = V.a_2.d(composer, fieldModifier);
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, setPolicy, boxPolicy);
            J.d_2.U(composer, setLocals, boxLocals);
            if (composer.O || !b3.i_2.a(composer.K(), boxKeyHash)) {
                A3.b_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            J.d_2.U(composer, setModifier, boxMaterialized);
            composer.U(1107180175);
            // dirty >> 3 & 0xe moves hint's slot from bits 4–6 down to bits 1–3, the
            // first-argument slot, so the placeholder's change bits travel with it.
            if (q.length() == 0) {
                G.x_2.b(placeholder, null, tertiary, B3.d_2.E(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, dirty >> 3 & 0xe | 0xd80, 0, 131058);
            }
            composer.p(false);
            C0.I_2 textStyle = new C0.I_2(ThemeColors.colorPrimary, B3.d_2.E(14), null, 0L, 0, 0L, 16777212);
            c0.P_2 cursorBrush = new c0.P_2(ThemeColors.colorError);
            // q's slot goes through unchanged (dirty & 0xe), and onChange's slot moves from bits
            // 7–9 to bits 4–6 (dirty >> 3 & 0x70). This matches their positions as the first and
            // second arguments.
            z.h.a(q, onChange, androidx.compose.foundation.layout.c_2.b(base, 1.0F), false, false, textStyle, null, null,
                    true, 0, 0, null, null, null, cursorBrush, null, composer, dirty & 0xe | 0x6000180 | dirty >> 3 & 0x70,
                    24576, 48856);
            composer.p(true);
            composer.U(-763776455);
            if (q.length() > 0) {
                composer.U(-763773502);
                // The clear action depends only on onChange, read from its dirty slot instead of
                // compared again. It is first created when q is non-empty, because the whole block
                // sits inside that check.
                boolean onChangeChanged = (dirty & 0x380) == 256;
                Object cached = composer.K();
                if (onChangeChanged || cached == J.l_2.a) {
                    cached = new ClearStateAction(3, onChange);
                    composer.e0(cached);
                }
                a3.a_2 onClear = (a3.a_2) cached;
                composer.p(false);
                G.x_2.b("清除",
                        androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.e(base, false, null, onClear,
                        7), 8, 0.0F, 0.0F, 0.0F, 14), ThemeColors.colorSecondary, B3.d_2.E(13), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
            }
            composer.p(false);
            composer.p(true);
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            // When hint was defaulted, placeholder holds the default text, but defaults still
            // carries bit 2. A restarted call therefore substitutes the same text again.
            scope.d = new SearchBarRestartLambda(q, placeholder, onChange, changed, defaults);
        }
    }

    /**
     * One song line: a cover, the title, a subtitle of artist, source app and detail, and a
     * trailing marker. The row gets a tinted background and the title takes color when nowPlaying
     * refers to this song. The whole row runs onClick.
     */
    public static final void songRow(Song song, NowPlaying nowPlaying, long color, String detail, a3.a_2 onClick, J.p_2 composer, int changed) {
        composer.W(1838536907);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(song) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(nowPlaying) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(color) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(detail) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onClick) ? 16384 : 8192;
        }
        if ((dirty & 0x2493) == 9362 && composer.B()) {
            composer.P();
        } else {
            Long playingId;
            // isPlaying needs nowPlaying non-null, and its songId both non-null and equal to
            // song.id. A null nowPlaying or songId simply means the row is not playing.
            boolean isPlaying = nowPlaying != null && (playingId = nowPlaying.songId) != null
                    && playingId.longValue() == song.id;
            V.l_2 base = V.l_2.a;
            V.o_2 clickable = androidx.compose.foundation.a_2.e(android.support.v4.media.session.b_2.B(
                    androidx.compose.foundation.layout.c_2.b(base, 1.0F), y.e_2.a(14)), false, null, onClick, 7);
            long background = isPlaying ? c0.t_2.b(color, 0.1F) : c0.t_2.f;
            B1.C_2 rectangle = c0.o_2.a_3;
            float vertical = 7;
            V.o_2 rowModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.b(clickable,
                    background, rectangle), 8, vertical);
            t.N_2 rowPolicy = t.M_2.a(t.i_2.a, V.b_2.u, composer, 48);
            int keyHash = composer.P;
            J.o0_2 locals = composer.m();
            V.o_2 materialized = V.a_2.d(composer, rowModifier);
            t0.n_2 constructor = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            t0.h setPolicy = t0.i_2.e;
            J.d_2.U(composer, setPolicy, rowPolicy);
            t0.h setLocals = t0.i_2.d;
            J.d_2.U(composer, setLocals, locals);
            t0.h setKeyHash = t0.i_2.f;
            if (composer.O || !b3.i_2.a(composer.K(), keyHash)) {
                A3.b_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            t0.h setModifier = t0.i_2.c;
            J.d_2.U(composer, setModifier, materialized);
            // dirty & 0xe forwards song's slot. 0x30 fills the slot of the constant 42 so
            // songCover doesn't compare it.
            SongViews.songCover(song, 42, composer, dirty & 0xe | 0x30);

            V.o_2 textModifier = androidx.compose.foundation.layout.a_2.i(t.O_2.g(base), 12, 0.0F, 0.0F, 0.0F, 14);
            t.v_2 columnPolicy = t.t_2.a(t.i_2.b, V.b_2.v, composer, 0);
            int columnKeyHash = composer.P;
            J.o0_2 columnLocals = composer.m();
            V.o_2 columnMaterialized = V.a_2.d(composer, textModifier);
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, setPolicy, columnPolicy);
            J.d_2.U(composer, setLocals, columnLocals);
            if (composer.O || !b3.i_2.a(composer.K(), columnKeyHash)) {
                A3.b_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            J.d_2.U(composer, setModifier, columnMaterialized);
            long titleColor = isPlaying ? color : ThemeColors.colorPrimary;
            H0.k_2 weight = isPlaying ? H0.k_2.o : H0.k_2.m;
            G.x_2.b(song.title, null, titleColor, B3.d_2.E(15), null, weight, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, null, composer, 3072, 3120, 120786);
            String artist = song.artist;
            // An empty artist is replaced by null, and sourceName is null when the song has no
            // sourcePackage. Both then go into the array given to P2.m_2.n0, together with detail.
            if (artist.length() <= 0) {
                artist = null;
            }
            String sourcePackage = song.sourcePackage;
            String sourceName;
            if (sourcePackage != null) {
                sourceName = MusicLauncher.appName(sourcePackage);
            } else {
                sourceName = null;
            }
            // The parts are joined with " · " by P2.l_2.F0. The subtitle line is emitted only when
            // the joined text is non-empty.
            String subtitle = P2.l_2.F0(P2.m_2.n0(new String[]{artist, sourceName, detail}), " · ", null, null, null, 62);
            composer.U(296271246);
            if (subtitle.length() > 0) {
                G.x_2.b(subtitle, androidx.compose.foundation.layout.a_2.i(base, 0.0F, 2, 0.0F, 0.0F, 13),
                        ThemeColors.colorTertiary, B3.d_2.E(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                        null, null, composer, 3504, 3120, 120816);
            }
            composer.p(false);
            composer.p(true);
            // The trailing element is a small box in color while playing, and AppIcon.Play in
            // ThemeColors.colorTertiary otherwise.
            if (isPlaying) {
                composer.U(-1298067311);
                t.n_2.a(androidx.compose.foundation.a_2.b(android.support.v4.media.session.b_2.B(
                        androidx.compose.foundation.layout.c_2.h(base, vertical), y.e_2.a), color, rectangle), composer, 0);
                composer.p(false);
            } else {
                composer.U(-1298064928);
                d3.a_2.f(AppIcon.Play, ThemeColors.colorTertiary, androidx.compose.foundation.layout.c_2.h(base, 15),
                        composer, 438);
                composer.p(false);
            }
            composer.p(true);
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SongRowRestartLambda(song, nowPlaying, color, detail, onClick, changed);
        }
    }

    /**
     * Builds the sync button: a refresh icon and a label, clickable with onClick. drawForwardArcs
     * acts as the syncing flag. It picks the label, passes !drawForwardArcs into the clickable
     * modifier, and turns on the icon's rotation. statsIcon is the changed bit field for the two
     * slots.
     */
    public static final void syncButton(boolean drawForwardArcs, a3.a_2 onClick, J.p_2 composer, int statsIcon) {
        composer.W(8916492);
        int dirty;
        if ((statsIcon & 6) == 0) {
            dirty = (composer.g(drawForwardArcs) ? 4 : 2) | statsIcon;
        } else {
            dirty = statsIcon;
        }
        // There are two slots, drawForwardArcs (2 or 4) and onClick (16 or 32). The skip test
        // needs 0x12 under the mask 0x13.
        if ((((statsIcon & 0x30) == 0 ? dirty | (composer.h(onClick) ? 32 : 16) : dirty) & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            // Endless rotation used while syncing
            o.I_2 transition = o.e_2.j("spin", composer);
            o.k0_2 spinSpec = o.e_2.l(1100, 0, o.z_2.b, 2);
            // The transition and its 0-to-360 value, driven by spinSpec (1100 with o.z_2.b), are
            // created on every composition. The value is read only when drawForwardArcs is true.
            o.F_2 rotation = o.e_2.d(transition, 0.0F, 360.0F, new o.E(spinSpec, 1, 0), "deg", composer, 29112);
            V.l_2 base = V.l_2.a;
            V.o_2 buttonModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.e(
                    android.support.v4.media.session.b_2.B(base, y.e_2.a(999)), !drawForwardArcs, null, onClick, 6), 10, 6);
            t.N_2 rowPolicy = t.M_2.a(t.i_2.a, V.b_2.u, composer, 48);
            int keyHash = composer.P;
            J.o0_2 locals = composer.m();
            V.o_2 materialized = V.a_2.d(composer, buttonModifier);
            t0.n_2 constructor = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.e, rowPolicy);
            J.d_2.U(composer, t0.i_2.d, locals);
            t0.h setKeyHash = t0.i_2.f;
            if (composer.O || !b3.i_2.a(composer.K(), keyHash)) {
                A3.b_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            J.d_2.U(composer, t0.i_2.c, materialized);
            i0.e_2 refreshIcon = d3.a_2.a_3;
            // The icon is built once and stored in the static d3.a_2.a_3. Later calls find it
            // non-null and reuse it, so the path is assembled only on the first call.
            if (refreshIcon == null) {
                i0.d_2 builder = new i0.d_2("Filled.Refresh");
                int fillType = i0.x_2.a;
                c0.P_2 fill = new c0.P_2(c0.t_2.b);
                ArrayList path = new ArrayList<>(32);
                path.add(new i0.k_2(17.65F, 6.35F));
                path.add(new i0.i_2(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F));
                path.add(new i0.m_2(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F));
                path.add(new i0.p_2(3.57F, 8.0F, 7.99F, 8.0F));
                path.add(new i0.m_2(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F));
                path.add(new i0.n_2(-2.08F));
                path.add(new i0.m_2(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F));
                path.add(new i0.m_2(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F));
                path.add(new i0.p_2(2.69F, -6.0F, 6.0F, -6.0F));
                path.add(new i0.m_2(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F));
                path.add(new i0.j_2(13.0F, 11.0F));
                path.add(new i0.n_2(7.0F));
                path.add(new i0.r_2(3, false));
                path.add(new i0.o_2(-2.35F, 2.35F));
                path.add(i0.h.b);
                i0.d_2.a(builder, path, fill);
                refreshIcon = builder.b();
                d3.a_2.a_3 = refreshIcon;
            }
            long contentColor = ThemeColors.colorSecondary;
            V.o_2 iconModifier = androidx.compose.foundation.layout.c_2.h(base, 16);
            float angle;
            // An angle of 0, whether from the idle state or from an animated value that is exactly
            // 0, keeps the plain iconModifier. Only a nonzero angle goes through
            // androidx.compose.ui.graphics.a_2.b.
            if (drawForwardArcs) {
                angle = ((Number) rotation.m.getValue()).floatValue();
            } else {
                angle = 0.0F;
            }
            G.i_2.a(refreshIcon,
                    angle != 0.0F
                    ? androidx.compose.ui.graphics.a_2.b(iconModifier, 0.0F, angle, null, false, 0, 130815) : iconModifier,
                    contentColor, composer, 3120);
            String label = drawForwardArcs ? "同步中" : "同步";
            G.x_2.b(label, androidx.compose.foundation.layout.a_2.i(base, 4, 0.0F, 0.0F, 0.0F, 14), contentColor,
                    B3.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0,
                    131056);
            composer.p(true);
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SyncButtonRestartLambda(drawForwardArcs, onClick, statsIcon);
        }
    }

    /**
     * Row of five category tabs. selectedTab is a tab id, not a position, and each tab's
     * TabClickAction is built from its id and onSelect. stateKey is the changed bit field.
     */
    public static final void categoryTabs(int selectedTab, long color, a3.c_2 onSelect, J.p_2 composer, int stateKey) {
        composer.W(289544694);
        int dirty;
        if ((stateKey & 6) == 0) {
            dirty = (composer.d(selectedTab) ? 4 : 2) | stateKey;
        } else {
            dirty = stateKey;
        }
        if ((stateKey & 0x30) == 0) {
            dirty |= composer.e(color) ? 32 : 16;
        }
        if ((stateKey & 0x180) == 0) {
            dirty |= composer.h(onSelect) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.B()) {
            composer.P();
        } else {
            V.l_2 base = V.l_2.a;
            V.o_2 rowModifier = androidx.compose.foundation.layout.a_2.i(B3.l_2.N(androidx.compose.foundation.layout.c_2.b(base,
                    1.0F), B3.l_2.a0(composer)), 0.0F, 22, 0.0F, 14, 5);
            t.N_2 rowPolicy = t.M_2.a(t.i_2.a, V.b_2.t, composer, 0);
            int keyHash = composer.P;
            J.o0_2 locals = composer.m();
            V.o_2 materialized = V.a_2.d(composer, rowModifier);
            t0.n_2 constructor = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.e, rowPolicy);
            J.d_2.U(composer, t0.i_2.d, locals);
            t0.h setKeyHash = t0.i_2.f;
            if (composer.O || !b3.i_2.a(composer.K(), keyHash)) {
                A3.b_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            J.d_2.U(composer, t0.i_2.c, materialized);
            composer.U(1632336145);
            // Tab id and label, in display order
            O2.g_2[] items = new O2.g_2[5];
            // Ids and display order differ: the second tab shown has id 4, and the last three have
            // ids 1, 2 and 3. So selectedTab 4 highlights "电台" and selectedTab 1 highlights "听过".
            // A new tab needs an unused id; reordering the array changes only positions.
            Integer num = 0;
            items[0] = new O2.g_2(num, "歌单");
            Integer num2 = 4;
            items[1] = new O2.g_2(num2, "电台");
            Integer num3 = 1;
            items[2] = new O2.g_2(num3, "听过");
            Integer num4 = 2;
            items[3] = new O2.g_2(num4, "星图");
            Integer num5 = 3;
            items[4] = new O2.g_2(num5, "日记");
            for (O2.g_2 tab : (List<O2.g_2>) P2.m_2.m0(items)) {
                int id = ((Number) tab.k).intValue();
                String label = (String) tab.l;
                boolean selected = id == selectedTab;
                V.o_2 tabPadding = androidx.compose.foundation.layout.a_2.i(base, 0.0F, 0.0F, 24, 0.0F, 11);
                composer.U(707145144);
                // Each tab's action is rebuilt when onSelect's slot is exactly 256 or when
                // composer.d reports a different id; otherwise the stored action is reused.
                boolean onSelectChanged = (dirty & 0x380) == 256;
                boolean inputChanged = composer.d(id) | onSelectChanged;
                Object cached = composer.K();
                if (inputChanged || cached == J.l_2.a) {
                    cached = new TabClickAction(id, onSelect);
                    composer.e0(cached);
                }
                a3.a_2 onTabClick = (a3.a_2) cached;
                composer.p(false);
                V.o_2 tabModifier = androidx.compose.foundation.a_2.e(tabPadding, false, null, onTabClick, 7);
                t.v_2 columnPolicy = t.t_2.a(t.i_2.b, V.b_2.w, composer, 48);
                int tabKeyHash = composer.P;
                J.o0_2 tabLocals = composer.m();
                V.o_2 tabMaterialized = V.a_2.d(composer, tabModifier);
                t0.n_2 tabConstructor = t0.i_2.b;
                composer.Y();
                if (composer.O) {
                    composer.l(tabConstructor);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, t0.i_2.e, columnPolicy);
                J.d_2.U(composer, t0.i_2.d, tabLocals);
                t0.h setTabKeyHash = t0.i_2.f;
                if (composer.O || !b3.i_2.a(composer.K(), tabKeyHash)) {
                    A3.b_2.q(tabKeyHash, composer, tabKeyHash, setTabKeyHash);
                }
                J.d_2.U(composer, t0.i_2.c, tabMaterialized);
                // The selected tab uses size 16, weight H0.k_2.o and colorPrimary; the others use
                // 15, H0.k_2.m and colorTertiary. The underline box is emitted for every tab, and
                // only its colour switches between color and c0.t_2.f. Each tab therefore has the
                // same set of children whether selected or not.
                long textSize = selected ? B3.d_2.E(16) : B3.d_2.E(15);
                G.x_2.b(label, null, selected ? ThemeColors.colorPrimary : ThemeColors.colorTertiary, textSize, null,
                        selected ? H0.k_2.o : H0.k_2.m, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 131026);
                // Underline of the selected tab
                t.n_2.a(androidx.compose.foundation.a_2.b(android.support.v4.media.session.b_2.B(
                        androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.layout.a_2.i(base, 0.0F, 6, 0.0F, 0.0F, 13), 16), 3), y.e_2.a(2)),
                        selected ? color : c0.t_2.f, c0.o_2.a_3), composer, 0);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new TabsRestartLambda(selectedTab, color, onSelect, stateKey, 1);
        }
    }

    /**
     * Turns an epoch-millisecond time into a short relative label based on whole minutes since
     * now. Under 1 minute gives "刚刚", under 60 gives "N 分钟前", under 1440 gives "N 小时前", and
     * anything longer gives "N 天前".
     */
    public static final String formatElapsed(long time) {
        // Integer division truncates at every step. 59 999 ms is 0 minutes and reads "刚刚"; 90
        // minutes gives 90 / 60 = 1 hour; 3000 minutes gives 3000 / 60 / 24 = 2 days. A time in
        // the future yields zero or a negative count and also lands in "刚刚".
        long minutes = (System.currentTimeMillis() - time) / 60000;
        return minutes < 1L ? "刚刚"
                : minutes < 60L ? minutes + " 分钟前"
                : minutes < 1440L ? minutes / 60 + " 小时前" : minutes / 60 / 24 + " 天前";
    }
}
