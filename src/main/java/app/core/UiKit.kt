/*
 * Small parts of the player tab's transport row, drawn for the playing song in a colour. PlayerUi
 * reaches them through IconComposable (1 frameIcon, 2 glyphIcon, 3 badgeIcon).
 */
package app.core

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.util.ComposeUtils
import app.music.MusicLauncher
import app.music.NowPlaying
import app.ui.ActionSupplier
import app.ui.FavoriteIconContent
import app.ui.GraphicsLayerAnim
import app.ui.TabKind
import app.ui.UiActionRunner

object UiKit {
    /** The like button: FavoriteIconContent's heart (or the player's own like icon); a tap toggles it (ActionSupplier 13). */
    @JvmStatic
    @Composable
    fun frameIcon(nowPlaying: NowPlaying, color: Long) {
        Box(
            Modifier.size(44.dp).clip(CircleShape).clickable { ActionSupplier(13).invoke() },
            contentAlignment = Alignment.Center,
        ) { Glue(FavoriteIconContent(nowPlaying, color)) }
    }

    /** The play/pause glyph; it leans forward a little while playing (GraphicsLayerAnim 0). */
    @JvmStatic
    @Composable
    fun glyphIcon(nowPlaying: NowPlaying, color: Long) {
        val lean = animateFloatAsState(if (nowPlaying.playing) 1f else 0f, label = "glyph")
        Box(Modifier.graphicsLayer { GraphicsLayerAnim(lean, 0).invoke(this) }) {
            ComposeUtils.KindIcon(if (nowPlaying.playing) TabKind.Pause else TabKind.Play, color, Modifier.size(30.dp), currentComposer, 0)
        }
    }

    /** The source app's name as a pill; a tap opens that app (UiActionRunner 8). */
    @JvmStatic
    @Composable
    fun badgeIcon(nowPlaying: NowPlaying, color: Long) {
        val context = LocalContext.current
        Text(
            MusicLauncher.getAppLabel(nowPlaying.packageName),
            modifier = Modifier.widthIn(max = 72.dp)
                .clip(RoundedCornerShape(50))
                .background(colorOf(color).copy(alpha = 0.14f))
                .clickable { UiActionRunner(context, 8, nowPlaying).invoke() }
                .padding(horizontal = 10.dp, vertical = 5.dp),
            color = colorOf(color),
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
