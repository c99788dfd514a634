/*
 * Clears the results, then fills them with recommended stations for a blank query or with name
 * matches for the trimmed query, fetched on the IO dispatcher.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.music.RecommendedStationsJob
import app.music.SearchNamesFetch
import app.music.Station
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun LoadSearchResults(
    query: MutableState<String>,
    searchResults: MutableState<List<Station>?>,
) {
    searchResults.value = null
    // The query is read again after the 500 ms wait, so the text current at that moment is what
    // gets searched.
    if (query.value.isNotBlank()) delay(500)
    searchResults.value = if (query.value.isBlank()) {
        withContext(Dispatchers.IO, RecommendedStationsJob(2, null) as suspend CoroutineScope.() -> List<Station>)
    } else {
        val name = query.value.trim()
        withContext(Dispatchers.IO, SearchNamesFetch(name, null) as suspend CoroutineScope.() -> List<Station>)

    }
}

/** The radio search effect block (keyed by the query): [LoadSearchResults]. */
class ModelListLoader(
    private val query: MutableState<String>, private val searchResults: MutableState<List<Station>?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadSearchResults(query, searchResults)
}
