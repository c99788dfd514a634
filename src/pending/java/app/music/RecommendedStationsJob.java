/*
 * Coroutine body that runs two station searches, one with tag music and limit 40 and one with tag
 * pop and limit 20. It joins the two results and returns them with repeated urls and then repeated
 * names removed. h builds a fresh instance through i and calls k at once. k does all its work in
 * one step and returns the list directly.
 */
package app.music;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class RecommendedStationsJob extends U2.i_2 implements a3.e_2 {
    public RecommendedStationsJob(int i, S2.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        k3.v_2 coroutineScope = (k3.v_2) obj;
        return ((RecommendedStationsJob) i((S2.d_2) obj2, coroutineScope)).k(O2.n_2.a);
    }

    @Override
    public final S2.d_2 i(S2.d_2 continuation, Object obj) {
        return new RecommendedStationsJob(2, continuation);
    }

    @Override
    public final Object k(Object obj) {
        android.support.v4.media.session.b_2.T(obj);
        // The music results come first, so when stations collide the one from the music search is
        // kept.
        ArrayList combined = P2.l_2.K0(RadioStations.searchStations("language=chinese&tag=music&limit=40"), RadioStations.searchStations("language=chinese&tag=pop&limit=20"));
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
