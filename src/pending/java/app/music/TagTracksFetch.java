/*
 * Collects radio stations for a tag as a coroutine body, searching its mapped genres one by one
 * until enough are found, then drops stations whose URL repeats. invoke creates a fresh copy for
 * the continuation and runs invokeSuspend at once. RadioStations.genres maps the tag to its list
 * of genre names.
 */
package app.music;

import android.support.v4.media.session.SettingsScreens;
import async.CoroutineScope;
import collections.TrackParser;
import continuations.Continuation;
import core.Unit;
import coroutines.SuspendLambda;
import functions.Function2;
import lists.ListUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TagTracksFetch extends SuspendLambda implements Function2 {
    public final String tag;
    public TagTracksFetch(String tag, Continuation continuation) {
        super(2, continuation);
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutinescope = (CoroutineScope) scope;
        return ((TagTracksFetch) create((Continuation) continuation, coroutinescope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new TagTracksFetch(tag, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SettingsScreens.throwIfFailure(obj);
        ArrayList arraylist = new ArrayList();
        // Set once at least 10 stations are gathered. It is checked at the top of the loop, so the
        // genre that crossed the threshold is still added in full.
        boolean flag = false;
        List genreTags = (List) ((Map) RadioStations.genres).get(tag);
        // unknown tags fall back to "pop"
        Iterator iterator = (genreTags == null ? ListUtils.listOf("pop") : genreTags).iterator();
        while (iterator.hasNext()) {
            if (flag) {
                break;
            }

            String genre = (String) iterator.next();
            RadioStations radioStations = RadioStations.instance;
            // Each request asks for up to 25 HTTPS stations of one genre. A first genre returning
            // 12 ends the loop at once, while genres returning 4 and then 7 need two requests to
            // reach 11.
            TrackParser.addTracks(RadioStations.searchStations("tag=" + ((Object) genre) + "&is_https=true&limit=25"), arraylist);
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
