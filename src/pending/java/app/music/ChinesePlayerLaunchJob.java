/*
 * Coroutine body that works like PlayerLaunchJob, except that every station gets the same fixed
 * tag instead of a tag passed in. Each station becomes a shortcut through
 * RadioStations.toShortcut, and the list goes to ShareCardHelper.playSongs with 0. The result is
 * null when playback starts and a fixed error message otherwise.
 */
package app.music;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChinesePlayerLaunchJob extends U2.i_2 implements a3.e_2 {
    public final Context context;
    public final List stations;

    public ChinesePlayerLaunchJob(Context context, List list, S2.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.stations = list;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        k3.v_2 coroutineScope = (k3.v_2) obj;
        return ((ChinesePlayerLaunchJob) i((S2.d_2) obj2, coroutineScope)).k(O2.n_2.a);
    }

    @Override
    public final S2.d_2 i(S2.d_2 continuation, Object obj) {
        // Only context and stations are carried into the fresh instance, since the tag is a
        // constant in k.
        return new ChinesePlayerLaunchJob(this.context, this.stations, continuation);
    }

    @Override
    public final Object k(Object obj) {
        android.support.v4.media.session.b_2.T(obj);
        Iterable iterable = this.stations;
        // The output keeps the stations' order, one shortcut per station. An empty station list
        // still calls playSongs with an empty list.
        ArrayList arrayList = new ArrayList(P2.n_2.q0(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Station station = (Station) it.next();
            RadioStations radioStations = RadioStations.instance;
            arrayList.add(RadioStations.toShortcut(station, "中文"));
        }
        return ShareCardHelper.playSongs(this.context, (List) arrayList, 0) ? null : "微光的播放器没起来";
    }
}
