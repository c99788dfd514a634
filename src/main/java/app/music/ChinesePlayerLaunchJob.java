/*
 * Coroutine body that works like PlayerLaunchJob, except that every station gets the same fixed
 * tag instead of a tag passed in. Each station becomes a shortcut through
 * RadioStations.toShortcut, and the list goes to ShareCardHelper.playSongs with 0. The result is
 * null when playback starts and a fixed error message otherwise.
 */
package app.music;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChinesePlayerLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final List stations;

    public ChinesePlayerLaunchJob(Context context, List list, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.stations = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ChinesePlayerLaunchJob) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only context and stations are carried into the fresh instance, since the tag is a
        // constant in k.
        return new ChinesePlayerLaunchJob(this.context, this.stations, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Iterable iterable = this.stations;
        // The output keeps the stations' order, one shortcut per station. An empty station list
        // still calls playSongs with an empty list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Station station = (Station) it.next();
            RadioStations radioStations = RadioStations.INSTANCE;
            arrayList.add(RadioStations.toShortcut(station, "中文"));
        }
        return ShareCardHelper.playSongs(this.context, (List) arrayList, 0) ? null : "微光的播放器没起来";
    }
}
