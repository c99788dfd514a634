/*
 * Sends a tiny chat request, writes a success line or the error text into status, then clears the
 * testing flag.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.music.aiChat
import app.music.MusicError
import kotlinx.coroutines.CoroutineScope

private suspend fun TestConnection(
    status: MutableState<String>,
    testing: MutableState<Boolean>,
) {
    // The reply is ignored; only whether chat throws decides the status.
    status.value = try {
        aiChat(
            system = "你是测试助手。",
            user = "只回复两个字：你好",
            maxTokens = 10,
        )
        "✓ 连接成功"
    } catch (e: MusicError) {
        e.message ?: "失败"
    }
    testing.value = false
}

/** The coroutine block the settings screen's connection test launches: [TestConnection]. */
class ConnectionTestTask(
    private val status: MutableState<String>, private val testing: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TestConnection(status, testing)
}
