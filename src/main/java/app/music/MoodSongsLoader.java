/*
 * A coroutine body that builds a mood playlist. It looks up the mood's genres and mood labels,
 * fetches the month's trending tracks for each genre, and keeps the playable ones. Tracks whose
 * "mood" field is in the label set come first, then the others, each group shuffled. Tracks are
 * deduplicated by "id", the list is capped with O0 at 24, and every kept track is parsed. A failed
 * fetch only empties that genre's share.
 */
package app.music;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.core.CoreUtils;

// Loads up to 24 trending tracks for one mood: the tracks whose mood matches come first, then
// the rest, each part shuffled, without repeated ids.
public final class MoodSongsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // Key of the mood in the mood categories map.
    public final String genre;
    public MoodSongsLoader(String str, Continuation continuation) {
        super(2, continuation);
        this.genre = str;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        return ((MoodSongsLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MoodSongsLoader(this.genre, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The category pair holds the genre list in k and the set of mood labels in l.
        Pair category = (Pair) ((Map) AudiusTracks.moodCategories).get(this.genre);
        if (category == null) {
            // An unknown mood falls back to the single genre "Pop" with no labels, so no track
            // matches and all tracks are ordered as "rest".
            category = new Pair(CollectionsKt.listOf("Pop"), EmptySet.INSTANCE);
        }
        List<String> list = (List) category.getFirst();
        Set set = (Set) category.getSecond();
        ArrayList arrayList = new ArrayList();
        // Genres are fetched one after another, and each genre has its own try, so one failure
        // does not discard the others.
        for (String str : list) {
            Iterable fetched;
            try {
                AudiusTracks audiusTracks = AudiusTracks.INSTANCE;
                Iterable tracks = AudiusTracks.fetchTracks("/tracks/trending?genre=" + Uri.encode(str) + "&time=month");
                ArrayList playable = new ArrayList();
                fetched = playable;
                for (Object track : tracks) {
                    if (AudiusTracks.isPlayable((JSONObject) track)) {
                        playable.add(track);
                    }
                }
            } catch (Throwable th) {
                // A throw mid-filter drops that genre's tracks entirely, not just the ones after
                // the failure.
                fetched = EmptyList.INSTANCE;
            }
            CollectionsKt.addAll(arrayList, fetched);
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            // optString returns "" for a missing mood, so such a track matches only if the label
            // set contains "".
            if (set.contains(((JSONObject) obj2).optString("mood"))) {
                arrayList2.add(obj2);
            }
        }
        List shuffledCopy = CollectionsKt.shuffled(arrayList2);
        Iterable iterable = (Iterable) CollectionsKt.toSet(arrayList2);
        Collection matching = iterable instanceof Collection ? (Collection) iterable : CollectionsKt.toList(iterable);
        List rest;
        // With no matches, rest is every fetched track.
        if (matching.isEmpty()) {
            rest = CollectionsKt.toList(arrayList);
        } else {
            ArrayList others = new ArrayList();
            for (Object obj3 : arrayList) {
                // Tracks found in matching are left out, so a matched track is not placed a second
                // time as part of rest.
                if (!matching.contains(obj3)) {
                    others.add(obj3);
                }
            }
            rest = others;
        }

        // The shuffled matches are passed ahead of the shuffled rest.
        List<JSONObject> orderedTracks = CollectionsKt.plus(shuffledCopy, CollectionsKt.shuffled(rest));
        Set<String> seen = new HashSet<>();
        ArrayList<JSONObject> arrayList3 = new ArrayList<>();
        for (JSONObject track : orderedTracks) {
            // The first track with a given id wins, so a track that several genres return keeps
            // its earliest place. Tracks without an id all share "", so only the first of them
            // survives.
            if (seen.add(track.optString("id"))) {
                arrayList3.add(track);
            }
        }
        Iterable tracks = CollectionsKt.take(arrayList3, 24);
        AudiusTracks audiusTracks = AudiusTracks.INSTANCE;
        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(tracks, 10));
        for (Object obj4 : tracks) {
            arrayList4.add(AudiusTracks.parseTrack((JSONObject) obj4));
        }
        return arrayList4;
    }
}
