/*
 * The nightly run NightlyReceiver starts: loads the library and the diary, writes today's diary
 * (when something was played and the AI is set up), posts the nightly notification, re-arms the
 * alarm, and always finishes the receiver's pending result.
 */
package app.service

import android.content.BroadcastReceiver
import android.content.Context
import app.music.AiService
import app.music.DayLog
import app.music.DiaryStore
import app.music.LibraryManager
import app.music.ShareCardHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NightlyJob(private val result: BroadcastReceiver.PendingResult, private val context: Context) {
    suspend fun run() {
        try {
            LibraryManager.load(context)
            DiaryStore.load(context)
            val now = System.currentTimeMillis()
            val start = DiaryStore.startOfDay(now)
            val day = DayLog(
                DiaryStore.dayKey(now),
                start,
                LibraryManager.state.value.plays.filter { it.position >= start },
                DiaryStore.state.value.moods.filter { it.at >= start },
            )
            if (day.plays.isNotEmpty() && AiService.isAiConfigured()) runCatching { DiaryStore.generateDiary(day) }
            ShareCardHelper.postNightlyNotification(context)
            ShareCardHelper.scheduleNightly(context)
        } finally {
            result.finish()
        }
    }

    /** Runs run() on the IO dispatcher; the form NightlyReceiver starts it in. */
    fun start() = CoroutineScope(Dispatchers.IO).launch { run() }
}
