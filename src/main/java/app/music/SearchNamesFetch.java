/*
 * Searches radio stations by name as a coroutine body and returns them with repeated URLs removed.
 * invoke builds a fresh copy through create for the given continuation and runs invokeSuspend
 * straight away with Unit. invokeSuspend rethrows a failed input, queries RadioStations with the
 * encoded name and a limit of 40, then filters the list.
 */
package app.music;

import kotlin.ResultKt;

import android.net.Uri;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashSet;

public final class SearchNamesFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String query;
    public SearchNamesFetch(String query, Continuation continuation) {
        super(2, continuation);
        this.query = query;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutinescope = (CoroutineScope) scope;
        return ((SearchNamesFetch) create(coroutinescope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchNamesFetch(query, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, before any search is made.
        ResultKt.throwOnFailure(obj);
        RadioStations radioStations = RadioStations.INSTANCE;
        // String.valueOf turns a null query into the text null, and Uri.encode escapes it, so a
        // query such as rock & roll cannot break the parameter string.
        ArrayList stations = RadioStations.searchStations("name=" + Uri.encode((new StringBuilder(String.valueOf(query))).toString()) + "&limit=40");
        HashSet hashset = new HashSet();
        ArrayList arraylist = new ArrayList();
        // keep only the first station for each url
        for (Object obj1 : stations) {
            // HashSet.add returns false for a url already seen, so later duplicates are dropped
            // and the search order is kept.
            if (hashset.add(((Station) obj1).url)) {
                arraylist.add(obj1);
            }
        }

        return arraylist;
    }
}
