/*
 * Helpers the screens and widgets share. updateRecapWidget renders the recap widget: this week's
 * summary line and top songs; a tap opens the app on the week recap. showError draws an error
 * message the way PlaylistScreens.messageText draws its text, in the theme's error colour.
 */
package app.common

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ThemeColors
import app.music.ShareCardHelper
import com.jaltalia.weiguang.MainActivity
import com.jaltalia.weiguang.R
import com.jaltalia.weiguang.service.RecapWidget

object UiHelpers {
    @JvmStatic
    fun updateRecapWidget(ctx: Context) {
        val now = System.currentTimeMillis()
        val recap = ShareCardHelper.build(now - 7 * 86_400_000L, now, "本周听歌", "这周")
        val views = RemoteViews(ctx.packageName, R.layout.widget_recap)
        views.setTextViewText(R.id.recap_title, recap.title)
        views.setTextViewText(R.id.recap_line, recap.line)
        views.setTextViewText(R.id.recap_top, recap.top.joinToString("\n") { (song, n) -> "《${song.title}》×$n" })
        val open = Intent(ctx, MainActivity::class.java).putExtra("wg_open", "recap_week")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        views.setOnClickPendingIntent(R.id.recap_root, PendingIntent.getActivity(ctx, 8, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        AppWidgetManager.getInstance(ctx).updateAppWidget(ComponentName(ctx, RecapWidget::class.java), views)
    }

    /** An error line: full width, 48 dp above and below, 13 sp, centred, in ThemeColors.colorError. */
    @JvmStatic
    @Composable
    fun showError(text: String) {
        Text(
            text, Modifier.fillMaxWidth().padding(vertical = 48.dp), Color(ThemeColors.colorError.toULong()), 13.sp,
            textAlign = TextAlign.Center,
        )
    }
}
