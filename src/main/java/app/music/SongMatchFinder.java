/*
 * Finds one song by title across every configured server and returns the first candidate whose
 * normalized title matches and whose artist agrees, or null. Servers are tried in list order, and
 * each gets one search capped at 20 results. The first server that yields a match ends the search.
 */
package app.music;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class SongMatchFinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $raw;
    public final String $artistName;

    public SongMatchFinder(String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.$raw = str;
        this.$artistName = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SongMatchFinder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SongMatchFinder(this.$raw, this.$artistName, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Iterable emptyList = CollectionsKt.emptyList();
        Iterable iterable2;
        Object mediaItem;
        ResultKt.throwOnFailure(obj);
        LibraryManager libraryManager = LibraryManager.INSTANCE;
        // Both keys are built once with normalizeKey, the same rule later applied to every
        // candidate.
        String titleKey = LibraryManager.normalizeKey(this.$raw);
        String[] strArr = {"/", "、", "&", ","};
        // The artist string is split on slash, ideographic comma, ampersand and comma. first is
        // applied to the pieces, and that result is normalized into artistKey.
        String artistKey = LibraryManager.normalizeKey((String) CollectionsKt.first(StringsKt.split(this.$artistName, strArr, false, 0)));
        for (Server server : (List<Server>) ServerClient.servers) {
            try {
                String kind = server.kind;
                if (Intrinsics.areEqual(kind, "subsonic")) {
                    LinkedHashMap serverTypes = ServerClient.serverTypes;
                    // The raw text, not the normalized key, is sent URI-encoded as the query.
                    Iterable listList = ServerClient.toList$default(ServerClient.callSubSonic(server, "search3", "&query=" + Uri.encode(this.$raw) + "&artistCount=0&albumCount=0&songCount=20").optJSONObject("searchResult3"), "song");
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listList, 10));
                    Iterator it = listList.iterator();
                    while (it.hasNext()) {
                        arrayList.add(ServerClient.parseSubsonicSong(server, (JSONObject) it.next()));
                    }
                    iterable2 = arrayList;
                } else if (Intrinsics.areEqual(kind, "jellyfin")) {
                    LinkedHashMap serverTypes = ServerClient.serverTypes;
                    Iterable listParseItemList = ServerClient.parseItemList(ServerClient.getJellyfinJson(server, "/Users/" + server.uid + "/Items?IncludeItemTypes=Audio&Recursive=true&Limit=20&searchTerm=" + Uri.encode(this.$raw)));
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(listParseItemList, 10));
                    Iterator it2 = listParseItemList.iterator();
                    while (it2.hasNext()) {
                        JSONObject jsonObject = (JSONObject) it2.next();
                        Intrinsics.checkNotNull(jsonObject);
                        arrayList2.add(ServerClient.parseJellyfinSong(server, jsonObject));
                    }
                    iterable2 = arrayList2;
                } else {
                    // Servers of any other kind supply no candidates.
                    iterable2 = emptyList;
                }
            } catch (Throwable unused) {
                // A failing server counts as having no results, so the servers after it are still
                // searched.
                iterable2 = emptyList;
            }
            Iterator it3 = iterable2.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    mediaItem = null;
                    break;
                }
                mediaItem = it3.next();
                MediaItem mediaItem2 = (MediaItem) mediaItem;
                LibraryManager libraryManager2 = LibraryManager.INSTANCE;
                if (LibraryManager.normalizeKey(mediaItem2.title).equals(titleKey)) {
                    // An empty artistKey accepts any artist once the title matches.
                    if (artistKey.length() == 0) {
                        break;
                    }
                    // Otherwise contains is called with the candidate's normalized artist, artistKey and
                    // false, and a candidate for which it returns false is passed over.
                    if (StringsKt.contains(
LibraryManager.normalizeKey(mediaItem2.artist), artistKey, false)) {
                        break;
                    }
                }
            }
            MediaItem mediaItem3 = (MediaItem) mediaItem;
            // mediaItem is null when the loop ran out, and the search moves on to the next server.
            if (mediaItem3 != null) {
                return mediaItem3;
            }
        }
        // Reached only when no server produced a match.
        return null;
    }
}
