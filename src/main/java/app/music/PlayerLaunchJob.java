/*
 * Coroutine body that turns each station into a shortcut through RadioStations.toShortcut with the
 * job's tag. It then hands the list and 0 to ShareCardHelper.playSongs. The result is null when
 * playSongs returns true and a fixed error message when it returns false, so callers should check
 * for null.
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
import java.util.List;

public final class PlayerLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public final List stations;

    public final String tag;

    public PlayerLaunchJob(Context context, List list, String str, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.stations = list;
        this.tag = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerLaunchJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies context, stations and tag into a new instance bound to the given continuation. h
        // uses this and runs k straight away with Unit.INSTANCE.
        List list = this.stations;
        String str = this.tag;
        return new PlayerLaunchJob(this.context, list, str, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Iterable<Station> iterable = this.stations;
        // The output keeps the stations' order, one shortcut per station. An empty station list
        // still reaches playSongs as an empty list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Station station : iterable) {
            RadioStations radioStations = RadioStations.INSTANCE;
            arrayList.add(RadioStations.toShortcut(station, this.tag));
        }
        return ShareCardHelper.playSongs(this.context, (List) arrayList, 0) ? null : "微光的播放器没起来";
    }
}
