/*
 * Loads a server's playlists and an "all" playlist of every song, then returns them as ServerData.
 * Subsonic and Jellyfin servers are queried through their APIs: first the playlist list, then each
 * playlist's items, then up to 5000 songs in 500-song pages. Any other kind is walked as a folder
 * tree, and each folder holding at least two songs becomes a playlist. Any failure is rethrown, so
 * a partial result is never returned.
 */
package app.music;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class PlaylistLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Server server;

    /**
     * Only the server is kept. i builds a fresh copy bound to a new continuation, and invoke runs
     * that copy.
     */
    public PlaylistLoader(Server server, Continuation continuation) {
        super(2, continuation);
        this.server = server;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((PlaylistLoader) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaylistLoader(this.server, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any exception, such as a missing JSON key found by getString, aborts the whole load
        // through the catch below.
        try {
            ResultKt.throwOnFailure(obj);
            Server server = this.server;
            String kind = server.kind;
            if (Intrinsics.areEqual(kind, "subsonic")) {
                LinkedHashMap serverTypes = ServerClient.serverTypes;
                ArrayList playlists = new ArrayList();
                // The getPlaylists result goes through CollectionsKt.take with 60. Each remaining playlist then
                // costs a separate getPlaylist call for its entries.
                Iterator it = CollectionsKt.take(ServerClient.toList$default(ServerClient.callSubSonic(server, "getPlaylists", "").optJSONObject("playlists"), "playlist"), 60).iterator();
                while (it.hasNext()) {
                    JSONObject playlist = (JSONObject) it.next();
                    // The id is URI-encoded before joining the query string, so characters such as
                    // & in it cannot split the parameters.
                    JSONObject detail = ServerClient.callSubSonic(server, "getPlaylist", "&id=" + Uri.encode(playlist.getString("id"))).optJSONObject("playlist");
                    String id = playlist.getString("id");
                    // A missing id throws, while optString gives a missing name as an empty
                    // string.
                    String name = playlist.optString("name");
                    Iterable entries = ServerClient.toList$default(detail, "entry");
                    ArrayList songs = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    for (JSONObject entry : (Iterable<JSONObject>) entries) {
                        songs.add(ServerClient.parseSubsonicSong(server, entry));
                    }
                    playlists.add(new Triple(id, name, songs));
                }
                ArrayList allSongs = new ArrayList();
                // Each request asks for 500 songs starting at offset allSongs.size(). No new
                // request is made once allSongs holds 5000. If the page at offset 1000 returns 230
                // songs, 230 < 500 ends the loop.
                while (allSongs.size() < 5000) {
                    Iterable page = ServerClient.toList$default(ServerClient.callSubSonic(server, "search3", "&query=&artistCount=0&albumCount=0&songCount=500&songOffset=" + allSongs.size()).optJSONObject("searchResult3"), "song");
                    ArrayList pageSongs = new ArrayList(CollectionsKt.collectionSizeOrDefault(page, 10));
                    for (JSONObject song : (Iterable<JSONObject>) page) {
                        pageSongs.add(ServerClient.parseSubsonicSong(server, song));
                    }
                    CollectionsKt.addAll(allSongs, pageSongs);
                    if (pageSongs.size() < 500) {
                        break;
                    }
                }
                String allName = server.name.concat(" · 全部");
                // The "all" playlist is added last and is present even when no songs came back.
                playlists.add(new Triple("all", allName, allSongs));
                return new ServerData(playlists);
            }
            boolean isJellyfin = Intrinsics.areEqual(kind, "jellyfin");
            String serverName = server.name;
            if (isJellyfin) {
                LinkedHashMap serverTypes = ServerClient.serverTypes;
                ArrayList playlists = new ArrayList();
                String uid = server.uid;
                // Playlist discovery runs under the user's id, the same uid used for every later
                // item request in this branch.
                Iterator it = CollectionsKt.take(ServerClient.parseItemList(ServerClient.getJellyfinJson(server, "/Users/" + uid + "/Items?IncludeItemTypes=Playlist&Recursive=true")), 60).iterator();
                while (it.hasNext()) {
                    JSONObject playlist = (JSONObject) it.next();
                    String id = playlist.getString("Id");
                    String name = playlist.optString("Name");
                    Iterable items = ServerClient.parseItemList(ServerClient.getJellyfinJson(server, "/Playlists/" + id + "/Items?UserId=" + uid));
                    ArrayList songs = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (JSONObject item : (Iterable<JSONObject>) items) {
                        // checkNotNull throws on a null element, and the catch rethrows it.
                        Intrinsics.checkNotNull(item);
                        songs.add(ServerClient.parseJellyfinSong(server, item));
                    }
                    playlists.add(new Triple(id, name, songs));
                }
                ArrayList allSongs = new ArrayList();
                while (allSongs.size() < 5000) {
                    // SortBy=SortName keeps the order fixed across requests, so the StartIndex
                    // windows line up page to page. The 500 and 5000 limits match the Subsonic
                    // branch.
                    Iterable page = ServerClient.parseItemList(ServerClient.getJellyfinJson(server, "/Users/" + uid + "/Items?IncludeItemTypes=Audio&Recursive=true&SortBy=SortName&StartIndex=" + allSongs.size() + "&Limit=500"));
                    ArrayList pageSongs = new ArrayList(CollectionsKt.collectionSizeOrDefault(page, 10));
                    for (JSONObject song : (Iterable<JSONObject>) page) {
                        Intrinsics.checkNotNull(song);
                        pageSongs.add(ServerClient.parseJellyfinSong(server, song));
                    }
                    CollectionsKt.addAll(allSongs, pageSongs);
                    if (pageSongs.size() < 500) {
                        break;
                    }
                }
                String allName = serverName.concat(" · 全部");
                playlists.add(new Triple("all", allName, allSongs));
                return new ServerData(playlists);
            }
            // Every kind other than subsonic and jellyfin reaches this folder walk.
            LinkedHashMap serverTypes = ServerClient.serverTypes;
            String url = server.url;
            Uri uri = Uri.parse(url);
            // origin keeps only scheme and encoded authority, dropping path, query and fragment.
            String origin = uri.getScheme() + "://" + uri.getEncodedAuthority();
            LinkedHashMap folders = new LinkedHashMap();
            ArrayList allSongs = new ArrayList();
            // walkWebDav fills allSongs and the folder map in one pass. It starts at depth 0 from
            // url after F0 with '/' and an appended slash, and it gets an empty HashSet.
            ServerClient.walkWebDav(allSongs, new HashSet(), server, origin, folders, StringsKt.trimEnd(url, new char[]{'/'}) + "/", 0);
            Set entrySet = folders.entrySet();
            Intrinsics.checkNotNullExpressionValue(entrySet, "<get-entries>(...)");
            // Only folders holding at least two songs become playlists.
            ArrayList multiSongFolders = new ArrayList();
            // LinkedHashMap iterates in insertion order, so playlist order follows the order in
            // which walkWebDav added folders.
            for (Object entry : (Iterable) entrySet) {
                if (((List) ((Map.Entry) entry).getValue()).size() >= 2) {
                    multiSongFolders.add(entry);
                }
            }
            Iterable limitedFolders = CollectionsKt.take(multiSongFolders, 60);
            ArrayList playlists = new ArrayList(CollectionsKt.collectionSizeOrDefault(limitedFolders, 10));
            for (Map.Entry entry : (Iterable<Map.Entry>) limitedFolders) {
                // The folder key serves as both playlist id and title.
                Object key = entry.getKey();
                Object title = entry.getKey();
                Object value = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
                List songs = CollectionsKt.toList((Iterable) value);
                playlists.add(new Triple(key, title, songs));
            }
            String allName = serverName.concat(" · 全部");
            // Here the "all" entry is attached through CollectionsKt.plus, and ServerData receives result rather
            // than playlists.
            ArrayList result = (ArrayList) CollectionsKt.plus(
playlists, new Triple("all", allName, allSongs));
            return new ServerData(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
