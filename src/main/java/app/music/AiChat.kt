/*
 * AiService.chat as Kotlin calls it: suspending, with the defaults that the Java form's mask
 * stands for (no history, temperature 0.8). Throws MusicError.
 */
package app.music

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun aiChat(
    system: String,
    user: String,
    history: List<Pair<String, String>> = emptyList(),
    maxTokens: Int,
    temperature: Double = 0.8,
): String = suspendCoroutineUninterceptedOrReturn<Any?> { AiService.chat(system, user, history, maxTokens, temperature, it, 0) } as String
