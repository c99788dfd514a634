/*
 * Turns a short mood text into a stored song. generateSong uses the busy flow to refuse
 * overlapping runs, gets a title and a prompt from buildDraft, and sends the prompt to one of two
 * backends chosen by the genKind preference. It then writes the returned bytes under
 * ServerClient.genDir and registers the file with LibraryManager. The progress flow carries each
 * step's text for the UI and keeps the failure message after an error, while busy is reset on
 * every exit.
 */
package app.music

import app.core.PlayerUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * 作曲：AI 写作曲描述，音乐 API 写歌，存进曲库。
 * 默认用 ElevenLabs，也能切到 MiniMax。
 * 进度放进 StateFlow 给界面，好显示"在作曲"。
 */
object SongComposer {

    val providers = listOf(
        PresetSpec("elevenlabs", "ElevenLabs", "https://api.elevenlabs.io", "music_v1"),
        PresetSpec("minimax",    "MiniMax",    "https://api.minimax.cn",    "music-2.6"),
    )

    private val _progress = MutableStateFlow("")
    @JvmStatic
    val progress: StateFlow<String> = _progress
    private val _busy = MutableStateFlow(false)
    @JvmStatic
    val busy: StateFlow<Boolean> = _busy

    /** 作曲接口用的连接：作曲慢，读超时放宽到 5 分钟。 */
    @JvmStatic
    fun openConnection(url: String): HttpURLConnection {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15000
        connection.readTimeout = 300000
        return connection
    }

    /**
     * Needs both a non-blank key and a non-blank base URL; when prefs is null both reads become
     * empty strings, so the result is false.
     */
    @JvmStatic
    fun isConfigured(): Boolean =
        !(PlayerUi.prefs?.getString("genKey", "") ?: "").isBlank() &&
        !(PlayerUi.prefs?.getString("genBase", "https://api.elevenlabs.io") ?: "").isBlank()

    /** 写作曲描述+作曲，出一首收进曲库。挂了抛 MusicError。 */
    suspend fun generateSong(vibe: String, instrumental: Boolean, ms: Int): Song {
        // The busy check comes before busy is set, so a second call during a run fails at once and
        // leaves progress untouched.
        if (_busy.value) throw MusicError("上一首还在写")
        if (!isConfigured()) throw MusicError("先在设置里填作曲服务的密钥")
        _busy.value = true
        try {
            _progress.value = "在想这首歌的样子…"
            val draft = buildDraft(vibe, instrumental)

            _progress.value = "在作曲，一般要一两分钟…"
            val kind = PlayerUi.prefs?.getString("genKind", "elevenlabs") ?: "elevenlabs"
            // Only the default backend receives ms; the other gets just the prompt and the
            // instrumental flag.
            val data = withContext(Dispatchers.IO) {
                if (kind == "minimax") (MiniMaxMusicTask(draft.second, instrumental, null) as suspend CoroutineScope.() -> ByteArray)(this)
                else (ElevenLabsMusicTask(draft.second, ms, instrumental, null) as suspend CoroutineScope.() -> ByteArray)(this)
            }

            // The millisecond timestamp keeps file names apart between runs; a null genDir aborts
            // before any bytes are written.
            val file = ServerClient.genDir?.let { File(it, "wg_${System.currentTimeMillis()}.mp3") }
                ?: throw MusicError("存不下文件")
            withContext(Dispatchers.IO) { file.writeBytes(data) }
            _progress.value = ""

            return LibraryManager.createGeneratedSong(draft.first, file.name)
        } catch (e: MusicError) {
            _progress.value = e.message ?: "作曲失败"
            throw e
        } catch (e: Throwable) {
            _progress.value = "作曲失败：${e.message ?: e.javaClass.simpleName}"
            throw MusicError(_progress.value)
        } finally {
            _busy.value = false
        }
    }

    /**
     * 让 AI 把一句描述拓成歌名和作曲描述。
     *
     * 注入 DjAssistant 的听歌画像 + 此刻时间/天气。
     * AI 没配好或出错时落回朴素拼接，作曲照样能走。
     */
    suspend fun buildDraft(
vibe: String, instrumental: Boolean): Pair<String, String> {
        val stamp = java.text.SimpleDateFormat("M月d日 HH:mm", java.util.Locale.CHINA)
            .format(java.util.Date())
        // Fallback titles keep at most the first 12 characters of the vibe, or a default word when
        // it is blank, followed by the date and time stamp.
        val base = vibe.ifBlank { "此刻" }.take(12)
        // AI 路线不必显式叮嘱时间——画像注入里已带此刻时段/天气
        val basePrompt = vibe.ifBlank { "a gentle, warm song for this moment" }

        // AI 没配好：直接用朴素拼接
        if (!AiService.isAiConfigured()) {
            return Pair("$base · $stamp", basePrompt)
        }
        return try {
            val sys = """
                你帮用户把一句话变成一首歌的作曲描述。结合此刻的时间、天气和用户的口味。
                只回复 JSON：{"title":"中文歌名，不超过8个字","prompt":"给作曲模型的描述：风格、情绪、乐器、速度、${if (instrumental) "纯音乐无人声" else "人声用中文演唱"}，英文，不超过400字符"}
                """.trimIndent()
            val period = DjAssistant.currentPeriod()
            val weather = ShareCardHelper.weatherText?.let { "外面$it。" } ?: ""
            val top = DjAssistant.topArtists().joinToString("、")
            val user = "现在是$period。$weather" +
                "用户最常听：$top。\n用户说：${vibe.ifBlank { "给我写一首此刻的歌" }}"
            val reply = aiChat(sys, user, maxTokens = 300, temperature = 0.9)
            val parsed = AiService.extractJson(reply)
            // An unparseable reply uses the full fallback, while blank JSON fields fall back one
            // by one: a missing title gives base without the stamp, and a missing prompt gives
            // basePrompt.
            if (parsed == null) return Pair("$base · $stamp", basePrompt)
            Pair(
                parsed.optString("title").ifBlank { base },
                parsed.optString("prompt").ifBlank { basePrompt },
            )
        } catch (e: MusicError) {
            Pair("$base · $stamp", basePrompt)
        }
    }
}
