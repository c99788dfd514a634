/*
 * The diary day's AI comment (SettingsActionRunner kind 1): DiaryStore writes the day's note and
 * saves it, and the diary list shows it from there. A failure leaves its message in out; busy is
 * cleared either way. Built by Java as a coroutine object and launched.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.music.DayLog
import app.music.DiaryStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadCoroutine(
    private val day: DayLog,
    private val out: MutableState<String?>,
    private val busy: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            DiaryStore.generateDiary(day)
        } catch (e: Exception) {
            out.value = "✦ 没写成（${e.message ?: "网络不通"}），点这里再试"
        } finally {
            busy.value = false
        }
    }
}
