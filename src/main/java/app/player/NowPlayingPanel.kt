/*
 * The radio panel (曲库 → 电台, also shown when the library is empty): the station that is playing
 * with its bar, a station search (recommended stations while the query is blank), favourite stations
 * and free Audius tracks by mood and by genre. A tap plays a station list or a track list from that row on.
 */
package app.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.util.ComposeUtils
import app.music.AudiusTracks
import app.music.MoodPresets
import app.music.NowPlaying
import app.music.RadioStations
import app.music.Song
import app.music.Station
import app.music.TrendingTracksFetch
import app.ui.ActionSupplier
import app.ui.CounterIncrementTask
import app.ui.ModelListLoader
import app.ui.PlayerLaunchAction
import app.ui.SettingsActionRunner
import app.ui.ThemeColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NowPlayingPanel {

    private fun color(raw: Long) = Color(raw.toULong())

    /** The radio panel; accent colours the playing and favourite marks. */
    @JvmStatic
    @Composable
    fun Content(nowPlaying: NowPlaying?, accent: Long) {
        val context = LocalContext.current
        val query = remember { mutableStateOf("") }
        val results = remember { mutableStateOf<List<Station>?>(null) }
        val favCounter = remember { mutableIntStateOf(0) }
        val genre = remember { mutableStateOf(AudiusTracks.genreNames.keys.first()) }
        // Names the mood whose songs are being fetched; null when none is.
        val applying = remember { mutableStateOf<String?>(null) }
        val scope = rememberCoroutineScope()
        // A new query (after a short pause while typing) reloads the results.
        LaunchedEffect(query.value) { ModelListLoader(query, results, null)(this) }
        // Every favourite toggle raises the counter, which reloads the list.
        val favourites = remember(favCounter.intValue) { RadioStations.loadFavorites() }
        val tracks by produceState<List<Song>?>(null, genre.value) {
            value = null
            value = withContext(Dispatchers.IO, TrendingTracksFetch(genre.value, null) as suspend CoroutineScope.() -> List<Song>)
        }
        val found = results.value
        val ownPlayer = nowPlaying != null && nowPlaying.packageName == context.packageName
        val playingStation = if (ownPlayer) (favourites + found.orEmpty()).firstOrNull { it.name == nowPlaying?.title } else null

        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("电台", color = color(ThemeColors.colorPrimary), fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = ThemeColors.textStyle)
            if (playingStation != null && nowPlaying != null) {
                StationPlayer.StationPlayerBar(playingStation, nowPlaying, nowPlaying.durationMs, nowPlaying.playing, ActionSupplier(15), ActionSupplier(16), currentComposer, 0)
            }
            Box(ComposeUtils.glass(Modifier.fillMaxWidth(), 999f, 2f).padding(horizontal = 16.dp, vertical = 11.dp)) {
                if (query.value.isEmpty()) Text("搜电台名", color = color(ThemeColors.colorTertiary), fontSize = 14.sp)
                BasicTextField(
                    query.value, { query.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                    textStyle = TextStyle(color = color(ThemeColors.colorPrimary), fontSize = 14.sp),
                    cursorBrush = SolidColor(color(ThemeColors.colorError)),
                )
            }
            if (favourites.isNotEmpty()) {
                SectionTitle("收藏")
                favourites.forEachIndexed { i, station ->
                    StationRow(station, true, station == playingStation, accent, PlayerLaunchAction(context, favourites, i, 0), CounterIncrementTask(station, favCounter, 0))
                }
            }
            SectionTitle(if (query.value.isBlank()) "推荐电台" else "搜索结果")
            when {
                found == null -> Hint("找电台中…")
                found.isEmpty() -> Hint("没找到，换个名字试试")
                else -> found.forEachIndexed { i, station ->
                    StationRow(station, favourites.any { it.url == station.url }, station == playingStation, accent, PlayerLaunchAction(context, found, i, 0), CounterIncrementTask(station, favCounter, 1))
                }
            }
            SectionTitle("按心情听 · Audius")
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                MoodPresets.presets.forEach { entry ->
                    val busy = applying.value == entry.name
                    Text(
                        if (busy) "${entry.name}…" else entry.name,
                        ComposeUtils.glass(Modifier, 999f, 1f).clickable { SettingsActionRunner(entry, scope, applying, context).invoke() }
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        color = color(if (busy) accent else ThemeColors.colorSecondary), fontSize = 13.sp,
                    )
                }
            }
            SectionTitle("免费曲库 · Audius 热门")
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                AudiusTracks.genreNames.forEach { (key, label) ->
                    val selected = key == genre.value
                    Text(
                        label,
                        ComposeUtils.glass(Modifier, 999f, 1f).clickable { genre.value = key }.padding(horizontal = 12.dp, vertical = 6.dp),
                        color = color(if (selected) accent else ThemeColors.colorSecondary), fontSize = 13.sp,
                        fontWeight = if (selected) FontWeight.Bold else null,
                    )
                }
            }
            val list = tracks
            when {
                list == null -> Hint("加载中…")
                list.isEmpty() -> Hint("这一类暂时没有能放的歌")
                else -> list.forEachIndexed { i, song ->
                    TrackRow(song, PlayerLaunchAction(context, list, i, 1))
                }
            }
        }
    }

    @Composable
    private fun SectionTitle(text: String) =
        Text(text, Modifier.padding(top = 6.dp), color = color(ThemeColors.colorSecondary), fontSize = 13.sp, fontWeight = FontWeight.Bold)

    @Composable
    private fun Hint(text: String) = Text(text, color = color(ThemeColors.colorTertiary), fontSize = 13.sp)

    /** A station: tap plays the list from here; the star adds or removes the favourite. */
    @Composable
    private fun StationRow(station: Station, favourite: Boolean, playing: Boolean, accent: Long, onPlay: PlayerLaunchAction, onFavourite: CounterIncrementTask) {
        Row(
            ComposeUtils.glass(Modifier.fillMaxWidth(), 18f, 2f).clickable { onPlay.invoke() }.padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(station.name, color = color(if (playing) accent else ThemeColors.colorPrimary), fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (station.tag.isNotEmpty()) Text(station.tag, color = color(ThemeColors.colorTertiary), fontSize = 12.sp, maxLines = 1)
            }
            Text(
                if (favourite) "★" else "☆", Modifier.clickable { onFavourite.invoke() }.padding(8.dp),
                color = color(if (favourite) accent else ThemeColors.colorTertiary), fontSize = 18.sp,
            )
        }
    }

    /** An Audius track: tap plays the list from here in the app's own player. */
    @Composable
    private fun TrackRow(song: Song, onPlay: PlayerLaunchAction) {
        Column(ComposeUtils.glass(Modifier.fillMaxWidth(), 18f, 2f).clickable { onPlay.invoke() }.padding(horizontal = 14.dp, vertical = 10.dp)) {
            Text(song.title, color = color(ThemeColors.colorPrimary), fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(song.artist, color = color(ThemeColors.colorTertiary), fontSize = 12.sp, maxLines = 1)
        }
    }
}
