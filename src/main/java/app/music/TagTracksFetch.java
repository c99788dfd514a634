/*
 * Collects radio stations for a tag as a coroutine body, searching its mapped genres one by one
 * until enough are found, then drops stations whose URL repeats. invoke creates a fresh copy for
 * the continuation and runs invokeSuspend at once. RadioStations.genres maps the tag to its list
 * of genre names.
 */
package app.music;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TagTracksFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String tag;
    public TagTracksFetch(String tag, Continuation continuation) {
        super(2, continuation);
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutinescope = (CoroutineScope) scope;
        return ((TagTracksFetch) create(coroutinescope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TagTracksFetch(tag, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList arraylist = new ArrayList();
        // Set once at least 10 stations are gathered. It is checked at the top of the loop, so the
        // genre that crossed the threshold is still added in full.
        boolean flag = false;
        List genreTags = (List) ((Map) RadioStations.genres).get(tag);
        // unknown tags fall back to "pop"
        Iterator iterator = (genreTags == null ? CollectionsKt.listOf("pop") : genreTags).iterator();
        while (iterator.hasNext()) {
            if (flag) {
                break;
            }

            String genre = (String) iterator.next();
            RadioStations radioStations = RadioStations.INSTANCE;
            // Each request asks for up to 25 HTTPS stations of one genre. A first genre returning
            // 12 ends the loop at once, while genres returning 4 and then 7 need two requests to
            // reach 11.
            CollectionsKt.addAll(arraylist, RadioStations.searchStations("tag=" + ((Object) genre) + "&is_https=true&limit=25"));
            if (arraylist.size() >= 10) {
                flag = true;
            }
        }

        HashSet hashset = new HashSet();
        ArrayList arraylist1 = new ArrayList();
        for (Object obj1 : arraylist) {
            // Only the first station for each url survives, in the order the genres were searched.
            if (hashset.add(((Station) obj1).url)) {
                arraylist1.add(obj1);
            }
        }

        return arraylist1;
    }
}
