/*
 * Coroutine body that runs two station searches, one with tag music and limit 40 and one with tag
 * pop and limit 20. It joins the two results and returns them with repeated urls and then repeated
 * names removed. h builds a fresh instance through i and calls k at once. k does all its work in
 * one step and returns the list directly.
 */
package app.music;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class RecommendedStationsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public RecommendedStationsJob(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((RecommendedStationsJob) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecommendedStationsJob(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The music results come first, so when stations collide the one from the music search is
        // kept.
        List combined = CollectionsKt.plus(RadioStations.searchStations("language=chinese&tag=music&limit=40"), RadioStations.searchStations("language=chinese&tag=pop&limit=20"));
        // drop stations with a repeated url, then with a repeated name
        HashSet hashSet = new HashSet();
        // First pass: a station is kept only the first time its url is seen, since HashSet.add
        // returns false for a repeat. All null urls count as one value.
        ArrayList arrayList = new ArrayList();
        Iterator it = combined.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (hashSet.add(((Station) next).url)) {
                arrayList.add(next);
            }
        }
        // Second pass runs on the url survivors, by name. For A(url1, X), B(url2, X) and C(url1,
        // Y), the url pass keeps A and B, then the name pass keeps only A. C is already gone even
        // though its name was unique.
        HashSet hashSet2 = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            if (hashSet2.add(((Station) next2).name)) {
                arrayList2.add(next2);
            }
        }
        return arrayList2;
    }
}
