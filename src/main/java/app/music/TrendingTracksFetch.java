/*
 * A coroutine body that fetches the month's trending tracks for one genre, keeps the playable ones
 * and parses each of them. invoke creates a fresh instance through i with the given continuation
 * and runs k with Unit. Any throwable during the fetch, filter or parse turns the result into an
 * empty list, so callers never see a partial list or an exception.
 */
package app.music;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.net.Uri;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;

// The month's trending tracks in one genre, filtered and parsed. Comes back empty on any error.
public final class TrendingTracksFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    // The genre whose trending list to fetch.
    public final String genre;
    public TrendingTracksFetch(String str, Continuation continuation) {
        super(2, continuation);
        this.genre = str;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        // Each invocation runs on its own copy, so genre is the only state carried over.
        return ((TrendingTracksFetch) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies only genre; the incoming obj is not used.
        return new TrendingTracksFetch(this.genre, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object result;
        try {
            AudiusTracks audiusTracks = AudiusTracks.INSTANCE;
            // The genre is URL-encoded, so spaces and ampersands in a genre name cannot break the
            // query string.
            Iterable fetched = AudiusTracks.fetchTracks("/tracks/trending?genre=" + Uri.encode(this.genre) + "&time=month");
            ArrayList playable = new ArrayList<>();
            for (Object track : fetched) {
                // Tracks that isPlayable rejects are dropped before parsing.
                if (AudiusTracks.isPlayable((JSONObject) track)) {
                    playable.add(track);
                }
            }
            AudiusTracks instance = AudiusTracks.INSTANCE;
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playable, 10));
            // result already points to the list being filled, but the catch below replaces it with
            // an empty list if parsing throws.
            result = arrayList;
            for (JSONObject jSONObject : (ArrayList<JSONObject>) playable) {
                arrayList.add(AudiusTracks.parseTrack(jSONObject));
            }
        } catch (Throwable th) {
            result = EmptyList.INSTANCE;
        }
        return result;
    }
}
