/*
 * Keeps mood entries and per-day diary notes in one StateFlow, restored once from diary.json and
 * written back after changes. load must run first because it sets the file that save writes to;
 * until then saves do nothing. generateDiary builds a prompt from a DayLog and library song data,
 * asks AiService for a short diary, and stores the reply under that day's key.
 */
package app.music

import android.content.Context
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * 微光·听歌日记 + 心情足迹。
 *
 * **数据模型**：
 *   - `moods`：每一次心情点（时间戳 + 名字）
 *   - `notes: Map<String /*dayKey*/, String>`：每天一篇「听歌日记」，AI 用那天听过的
 *     歌 + 心情写两句
 *
 * **持久化**：
 *   - `filesDir/diary.json`：{ "moods": [[ts, "name"], ...], "notes": { "yyyy-MM-dd": "..." } }
 *   - 在单线程里异步写。
 *
 * **AI 调用**：
 *   1. 当天播放记录的前 15 条，格式 "《title》artist×次数"；
 *   2. 当天听过、两项数值都有的歌求平均明亮度 + 能量，写入 prompt；
 *   3. 听歌起止时间「从 X 点听到 Y 点」；
 *   4. 当天心情的名字用 `、` 拼起来；
 *   5. system prompt 是 AI 人设 + 写作要求；temperature 0.9, max 160。
 */
internal object DiaryStore {

    /**
     * Every change replaces the whole DiaryState, so collectors always receive a new value.
     */
    private val _state = MutableStateFlow(DiaryState(emptyList<MoodLog>(), emptyMap<String, String>()))
    val state: MutableStateFlow<DiaryState> = _state

    private var diaryFile: File? = null
    private val writer = java.util.concurrent.Executors.newSingleThreadExecutor()

    @JvmStatic
    fun load(ctx: Context) {
        // Only the first call reads the file; later calls return at once.
        if (diaryFile != null) return
        val f = File(ctx.filesDir, "diary.json").also { diaryFile = it }
        if (!f.exists()) return
        // A malformed file is swallowed here and the state stays empty, because the state is
        // assigned only after both sections parse.
        runCatching {
            val root = JSONObject(f.readText())
            val moods = mutableListOf<MoodLog>()
            root.optJSONArray("moods")?.let { arr ->
                for (i in 0 until arr.length()) {
                    val pair = arr.getJSONArray(i)
                    moods.add(MoodLog(pair.getLong(0), pair.getString(1)))
                }
            }
            val notes = mutableMapOf<String, String>()
            root.optJSONObject("notes")?.let { obj ->
                val keys = obj.keys()
                while (keys.hasNext()) {
                    val k = keys.next()
                    notes[k] = obj.getString(k)
                }
            }
            _state.value = DiaryState(moods, notes)
        }
    }

    fun save() {
        val f = diaryFile ?: return
        // The snapshot is turned into text on the calling thread, so the background write cannot
        // pick up a later state.
        val snap = _state.value
        val root = JSONObject().apply {
            put("moods", JSONArray().apply {
                snap.moods.forEach { put(JSONArray().put(it.at).put(it.name)) }
            })
            put("notes", JSONObject().apply {
                snap.notes.forEach { (k, v) -> put(k, v) }
            })
        }
        val text = root.toString()
        // The single-thread writer runs writes in the order they are submitted, and write failures
        // are ignored.
        writer.execute { runCatching { f.writeText(text) } }
    }

    @JvmStatic
    fun dayKey(ts: Long): String {
        val c = Calendar.getInstance().apply { timeInMillis = ts }
        // Calendar.MONTH is zero-based, so index 2 becomes 03; zero padding keeps the keys
        // sortable as text.
        return "%04d-%02d-%02d".format(
            c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)
        )
    }

    /** 给定时间戳所属那天 00:00 凌晨。 */
    @JvmStatic
    fun startOfDay(ts: Long): Long {
        val c = Calendar.getInstance().apply { timeInMillis = ts }
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }

    /**
     * 给定一天的 DayLog，问 AI 写一段听歌日记：两句话、不超过 60 字、
     * 二人称「你」、不空话、别编。写好后存进当天的日记并落盘。
     */
    suspend fun generateDiary(day: DayLog): String {
        val songs = LibraryManager.state.value.songs
        // Takes 15 entries before dropping ids missing from the library, so fewer may remain; a
        // count of 3 adds ×3, and a count of 1 adds nothing.
        val qs = day.toPairs().take(15).mapNotNull { (id, rawq) ->
            val song = songs[id] ?: return@mapNotNull null
            val play = if (rawq > 1) "×$rawq" else ""
            "《${song.title}》${song.artist}$play"
        }
        // 明暗/能量：只算两项数值都有的歌，一首都没有就不写这句
        val vocal = day.plays.asSequence()
            .mapNotNull { songs[it.playId] }
            .filter { it.energy != null && it.valence != null }
            .toList()
        // Each play adds its song again, so the averages are weighted by plays: two plays at 0.8
        // and one at 0.2 give 0.60.
        val vibeLine = if (vocal.isEmpty()) ""
            else "这天听的歌平均明亮度 %.2f、能量 %.2f（0~1）。".format(
                vocal.map { it.energy!! }.average(),
                vocal.map { it.valence!! }.average()
            )
        // Takes the local hour of each play; plays at 9 and 21 produce 从 9 点听到 21 点.
        val hourSet = day.plays.map {
            val c = Calendar.getInstance().apply { timeInMillis = it.position }
            c.get(Calendar.HOUR_OF_DAY)
        }
        val timeLine = if (hourSet.isEmpty()) ""
            else "从 ${hourSet.min()} 点听到 ${hourSet.max()} 点。"
        val mood = day.moods.joinToString("、") { it.name }
        // With no moods the joined text is empty and the sentence is left out.
        val moodLine = if (mood.isNotEmpty()) "这天选过的心情：$mood。" else ""
        val system = "你是「微光」，陪用户听歌的${DjAssistant.currentPersonaName()}。根据用户这一天听的歌，替用户写一则很短的听歌日记：两句话，不超过60字，第二人称「你」，具体、温柔，不要空话套话，不要编造歌里没有的事。"
        val user = buildString {
            append("日期 ${day.key}。")
            append(timeLine)
            append(moodLine)
            append(vibeLine)
            append("\n听过：")
            append(qs.joinToString("、"))
        }
        val text = aiChat(system = system, user = user, maxTokens = 160, temperature = 0.9)
            .toString().trim().trim('"', '“', '”') // 去掉 LLM 包在首尾的引号
        // 记下这天的日记（同一天再写会覆盖）
        val prev = _state.value
        // Assigned after the reply arrives and before save, so the written snapshot includes this
        // note.
        _state.value = DiaryState.copy(prev, null, prev.notes + (day.key to text), 1)

        save()
        return text
    }
}
