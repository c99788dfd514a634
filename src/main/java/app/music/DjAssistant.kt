/*
 * Turns user chat text or a chosen mood into song picks and hands them to a music app. The chat,
 * busy flags, status text and a play queue live in MutableStateFlows for the UI. Mood picks come
 * from songs' energy/valence points when at least 20 are tagged, otherwise from the AI service,
 * otherwise from keyword or random matching over library tracks. runAutoPlayLoop polls the
 * now-playing track every second, walks queueIds and tops it up from pendingPlan as it nears its
 * end. The chat entry points refuse to start while isBusy is set, and they clear it and call
 * saveCache in finally.
 */
package app.music

import android.content.Context
import app.core.PlayerUi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.util.Calendar

object DjAssistant {

    /**
     * saveCache does nothing while this is null.
     */
    @JvmField
    var cacheFile: File? = null
    /**
     * Serialises the last 120 chat messages as a JSON array of objects keyed me, t, s and f; a
     * null feel is stored as an empty string.
     */
    @JvmStatic
    fun saveCache() {
        val f = cacheFile ?: return
        val arr = org.json.JSONArray()
        chatHistory.value.takeLast(120).forEach { m ->
            arr.put(org.json.JSONObject().put("me", m.me).put("t", m.text)
                .put("s", org.json.JSONArray(m.songs)).put("f", m.feel ?: ""))
        }
        // The string is built on the calling thread, so the writer thread gets a fixed snapshot
        // even if chatHistory changes afterwards.
        val content = arr.toString()
        Thread { f.writeText(content) }.start()
    }

    /**
     * Appends always assign a new list (old + message), so collectors see a new value each time.
     */
    @JvmField
    val chatHistory = MutableStateFlow<List<ChatMessage>>(emptyList())

    /**
     * While true, handleUserMessage and runMoodSession return at once, so a second request is
     * dropped rather than queued.
     */
    @JvmField
    val isBusy = MutableStateFlow(false)

    /** 清空排队和情绪计划。 */
    @JvmStatic
    fun resetQueue() { queueIds.value = emptyList(); queueIndex.value = 0; pendingPlan.value = null }

    /**
     * Replaces the queue with ids, starting at index 0, and drops any mood plan, so
     * runAutoPlayLoop only walks these ids and never extends them.
     */
    @JvmStatic
    fun playSongs(ctx: Context, ids: List<Long>) {
        if (ids.isEmpty()) return
        // 清掉上一次的情绪计划
        pendingPlan.value = null
        queueIds.value = ids
        queueIndex.value = 0
        // Ids not in the library are dropped here, which makes songs shorter than ids and sends
        // the call to the single-song path below.
        val all = LibraryManager.state.value.songs
        val songs = ids.mapNotNull { all[it] }
        // 每首都在曲库里且都有本地位置时，才交给分享卡的播放流程
        val hasThirdParty = songs.none { it.loc == null } && songs.size == ids.size
        // The single-song fallback runs in three cases: some song is missing or has no loc, the
        // "player" preference names another package, or ShareCardHelper.playSongs returns false.
        val pref = PlayerUi.prefs?.getString("player","") ?: ""
        if (!hasThirdParty || (pref.isNotEmpty() && pref != "com.jaltalia.weiguang") ||
            !ShareCardHelper.playSongs(ctx, songs, 0)) {
            // 其余情况只播第一首
            playSong(ctx, ids[0])
        }
    }

    /**
     * The *Ref values point at the same flow objects, so a write through either name is seen by
     * both.
     */
    val chatHistoryRef = chatHistory
    val lastAiReply = MutableStateFlow<String?>(null)
    @JvmField
    val lastAiReplyRef = lastAiReply
    @JvmField
    val isReplying = MutableStateFlow(false)
    val isReplyingRef = isReplying
    val isBusyRef = isBusy

    /**
     * The "persona" preference is an index into this list. currentPersonaName puts the second
     * element into AI prompts as the role text.
     */
    private val personas = listOf(
        "温柔" to "温柔伙伴，说话像朋友，简短自然",
        "元气" to "元气伙伴，热情开朗、爱用感叹，但不吵闹",
        "损友" to "嘴有点毒但心很软的老朋友，会调侃用户，但从不伤人",
        "安静" to "话很少的伙伴，只说最必要的一两句，留白多",
        "文艺" to "有点文艺的伙伴，偶尔用一点诗意的比喻，不矫情",
    )
    /**
     * Holds the key built by the last generateDjLine call. If period, song, AI setup, persona and
     * weather are unchanged, no new request is made.
     */
    private var lastStateKey: String = ""
    @JvmField val statusText = MutableStateFlow("")
    // 给歌打情绪标签时为 true
    @JvmField val isTagging = MutableStateFlow(false)
    // 交给音乐 App 播放的队列，以及当前播到第几首。
    @JvmField
    val queueIds = MutableStateFlow<List<Long>>(emptyList())
    @JvmField val queueIndex = MutableStateFlow(0)
    // 情绪选歌的计划，队列快播完时按它续歌。
    @JvmField
    val pendingPlan = MutableStateFlow<FeelEntry?>(null)
    // 用户说不听外语歌时打开「只放中文」，说英文歌也行时再关掉。
    private val englishRequestPattern = Regex(
        "(听不懂|不要|不想听|别放|少放|不听|不喜欢)[^，。,.]{0,4}(英文|英语|外语|欧美|外国)|" +
        "(只听|只要|只放|换成|来点|放点?)[^，。,.]{0,3}(中文|华语|国语)")
    private val englishConfirmPattern = Regex(
        "(英文|英语|欧美|外语)[^，。,.]{0,3}(也行|也可以|也听|可以|来点|想听)|" +
        "(来点|放点?|想听)[^，。,.]{0,3}(英文|英语|欧美)")

    /** 命中口味偏好就记住并返回回应句，其余情况返回 null。 */
    fun handleZhOnlyCommand(text: String): String? {
        if (englishRequestPattern.containsMatchIn(text)) {
            PlayerUi.prefs?.edit()?.putBoolean("zhOnly",true)?.apply()
            return "记住了，以后只给你挑中文歌。"
        }
        if (englishConfirmPattern.containsMatchIn(text) &&
            PlayerUi.prefs?.getBoolean("zhOnly",false) == true) {
            PlayerUi.prefs?.edit()?.putBoolean("zhOnly",false)?.apply()
            return "好，英文歌也放回来了。"
        }
        return null
    }

    /** 用户选了一个情绪后按它挑歌。 */
    suspend fun runMoodSession(plan: FeelEntry) {
        if (isBusy.value) return
        isReplying.value = true
        chatHistory.value = chatHistory.value + ChatMessage(true, plan.say, null, 4)
        isBusy.value = true
        // 先把情绪记进日记，不受后面请求出错的影响。
        val now = DiaryStore.state.value
        DiaryStore.state.value = DiaryState.copy(now, (now.moods + MoodLog(System.currentTimeMillis(), plan.name)).takeLast(2000), null, 2)
        DiaryStore.save()
        try {
            val c = buildCandidates()
            // There are three tiers. With 20 or more tagged songs, 10 are picked locally with no
            // AI call. With fewer tagged songs and a key, the AI is asked for 8. Otherwise keyword
            // matching is used. Example: 19 tagged songs plus a key goes to the AI.
            val card: ChatMessage = if (c.size >= 20) {
                ChatMessage(false, plan.reply, pickAlongPath(c, plan, 10), 0)
            } else if (AiService.isAiConfigured()) {
                val need = "我现在${plan.say}。${if (plan.target!=null)"先陪我待在这个情绪里，再一首首慢慢把我带出来" else "陪着这个心情就好"}。按播放顺序挑 8 首。"
                requestRecommendations(need, 8)
            } else {
                val songs = matchSongsForQuery(plan.say)
                ChatMessage(false,
                    if (songs.isEmpty()) "曲库还是空的，先去「曲库」同步一下歌单吧。"
                    else "先凭直觉挑几首。填上 AI 密钥、在星图里给歌打好标签，按心情找歌会准很多。", songs, 0)

            }
            // feel records which mood produced this card.
            chatHistory.value = chatHistory.value + ChatMessage.copy(card, null, plan.name, 2)
        } catch (e: MusicError) {
            chatHistory.value = chatHistory.value +
                ChatMessage(false, "${e.message}。", matchSongsForQuery(plan.say), plan.name)
        } finally {
            // Runs on success, error and cancellation, so the busy flag is always released and the
            // chat is persisted.
            isBusy.value = false
            saveCache()
        }
    }

    // 每秒对比正在播放的歌和队列，一首播完后接上下一首。
    suspend fun runAutoPlayLoop(ctx: Context) {
        // Set only after the queued track was seen in its last four seconds. A track change counts
        // as "song finished" only when this is set, so a mid-song switch to a song outside the
        // queue does not advance the queue.
        var entered = false
        delay(1000)
        while (true) {
            val ids = queueIds.value
            val np = MediaSessionTracker.nowPlayingStateView.value
            if (ids.isNotEmpty() && np != null) {
                // Resyncs the index when the player is on another queued track. Example: the user
                // jumps from the 2nd to the 5th queued song in the music app, and queueIndex
                // becomes 4.
                val realAt = ids.indexOfFirst { isSameTrack(np, it) }
                if (realAt >= 0 && realAt != queueIndex.value) queueIndex.value = realAt
                val at = queueIndex.value
                val cur = ids.getOrNull(at)
                // An index past the end clears the queue and the plan.
                if (cur == null) resetQueue()
                else if (!isSameTrack(np, cur)) {
                    if (entered) {
                        val n = at + 1
                        val plan = pendingPlan.value
                        // The queue is topped up when at most two songs remain after n. Example:
                        // 10 ids, at=7 gives n=8 and 10−8=2, so up to six new ids are appended,
                        // excluding ones already queued.
                        if (plan != null && ids.size - n <= 2)
                            queueIds.value = ids + nextCandidates(plan, ids.toSet())
                        val latest = queueIds.value
                        // Past the end, the queue is cleared. If the player already moved to the
                        // next queued song by itself, only the index moves; otherwise the app
                        // starts that song.
                        if (n >= latest.size) resetQueue()
                        else if (isSameTrack(np, latest[n])) queueIndex.value = n
                        else { queueIndex.value = n; playSong(ctx, latest[n]) }
                        entered = false
                    }
                } else {
                    // 记下当前这首是否已经放到最后几秒
                    entered = np.durationMs > 0 && np.currentPosition() > np.durationMs - 4000
                }
            } else {
                entered = false
            }
            delay(1000)
        }
    }

    /**
     * Matches in three steps: exact id, then songKey of title and artist, then the normalised
     * title alone. An empty normalised title never matches.
     */
    private fun isSameTrack(np: NowPlaying, id: Long): Boolean {
        if (np.songId == id) return true
        val s = LibraryManager.state.value.songs[id] ?: return false
        if (LibraryManager.songKey(np.title, np.artist) == LibraryManager.songKey(s.title, s.artist)) return true
        // 再按归一化后的标题比一次
        val a = LibraryManager.normalizeKey(np.title)
        return a.isNotEmpty() && a == LibraryManager.normalizeKey(s.title)
    }
    /**
     * seen combines the last 60 plays with ids already queued. The target is plan.target, or the
     * plan's own point when there is none. Six are drawn at random from the 14 nearest so the
     * continuation varies. If every tagged song is seen, it falls back to ones merely not queued,
     * and it may return an empty list.
     */
    fun nextCandidates(last: FeelEntry, played: Set<Long>): List<Long> {
        val span = LibraryManager.state.value.plays.takeLast(60).map { it.playId }.toSet()
        val seen = span + played
        val cand = buildCandidates()
        if (cand.size >= 20) {
            val t = last.target ?: (last.valence to last.energy)
            val (ex, ey) = t
            val pick = cand.filter { it.time !in seen }.ifEmpty { cand.filter { it.time !in played } }
                .sortedBy { distanceSquared(it, ex, ey) }.take(14).shuffled().take(6)
            return pick.map { it.time }
        }
        // With fewer than 20 tagged songs the mood is ignored: 6 random ids from the first 80
        // unseen tracks, or from all tracks when none are unseen.
        val all = libraryTracks().map { it.id }
        val fresh = all.filter { it !in seen }
        return (fresh.ifEmpty { all }).take(80).shuffled().take(6)
    }

    val statusTextRef = statusText
    val isTaggingRef = isTagging
    val queueIdsRef = queueIds
    val queueIndexRef = queueIndex
    private val pendingPlanRef = pendingPlan

    /**
     * Order matters, because findMoodPlan takes the first rule that matches. "累得想哭" yields 疲惫, not
     * 想哭. A name must also exist in MoodPresets.presets, or no plan is found.
     */
    val moodRules = listOf(
        "平静" to Regex("安静|静一静|轻一点|轻柔|舒缓|放松|助眠|睡"),
        "开心" to Regex("开心|快乐|高兴|轻快|欢快|甜"),
        "疲惫" to Regex("累|困|疲|乏"),
        "低落" to Regex("难过|伤心|低落|emo|失恋|丧|心情不好"),
        "烦躁" to Regex("烦|躁|生气|火大"),
        "想哭" to Regex("哭"),
        "专注" to Regex("专心|专注|学习|工作|写作业|看书"),
        "想燃" to Regex("燃|嗨|运动|跑步|健身|动感|劲爆"),
    )
    private fun findMoodPlan(text: String): FeelEntry? {
        val name = moodRules.firstOrNull { it.second.containsMatchIn(text) }?.first ?: return null
        return MoodPresets.presets.firstOrNull { it.name == name }
    }

    // 有情绪坐标的歌，在曲库星图上的位置
    private fun buildCandidates(): List<TimedPoint> {
        val tagged = LibraryManager.state.value.songs.values.filter { song ->
            song.energy != null && song.valence != null && song.title.isNotEmpty() &&
                ((PlayerUi.prefs?.getBoolean("zhOnly", false) ?: false) == false ||
                    LibraryManager.chinesePattern.containsMatchIn(song.title) ||
                    LibraryManager.chinesePattern.containsMatchIn(song.artist))
        }
        return tagged.map { song ->
            TimedPoint(song.energy!!, LibraryManager.adjustedValence(song) ?: song.valence!!, song.id)
        }
    }

    /**
     * Squared distance is enough because it is used only for ordering and nearest search.
     */
    @JvmStatic
    fun distanceSquared(p: TimedPoint, x: Float, y: Float): Float {
        val dx = p.x - x
        val dy = p.y - y
        return dy * dy + dx * dx
    }

    // 有目标情绪时，沿起点到目标的连线一首首挑最近的歌
    private fun pickAlongPath(list: List<TimedPoint>, plan: FeelEntry, count: Int): List<Long> {
        val current = MediaSessionTracker.nowPlayingStateView.value?.songId
        val used = HashSet<Long>()
        if (current != null) used.add(current)
        val result = ArrayList<Long>()
        val target = plan.target
        if (target == null) {
            return list.filter { current == null || it.time != current }
                .sortedBy { distanceSquared(it, plan.valence, plan.energy) }.take(16).shuffled().take(8)
                .sortedBy { distanceSquared(it, plan.valence, plan.energy) }
                .map { it.time }
        }
        for (step in 0 until count) {
            // For count=10, steps 0–2 give t=0 and stay on the starting mood. Step 3 gives 1/7,
            // and step 9 gives 7/7=1, which reaches the target.
            val t = (maxOf(step - 2, 0) / (count - 3f)).coerceIn(0f, 1f)
            val tx = (target.first - plan.valence) * t + plan.valence
            val ty = (target.second - plan.energy) * t + plan.energy
            // Stops early once every song is used, so the result can be shorter than count.
            val best = list.filter { it.time !in used }.minByOrNull { distanceSquared(it, tx, ty) } ?: break
            used.add(best.time)
            result.add(best.time)
        }
        return result
    }

    // 听歌记录和歌单里的歌，链接来源的排在最后
    private fun libraryTracks(): List<Song> {
        val lib = LibraryManager.state.value
        val ids = LinkedHashSet<Long>()
        lib.history.forEach { ids.add(it.playId) }
        lib.playlists.forEach { ids.addAll(it.songIds) }
        val songs = ids.mapNotNull { lib.songs[it] }.filter { song ->
            song.title.isNotEmpty() &&
                ((PlayerUi.prefs?.getBoolean("zhOnly", false) ?: false) == false ||
                    LibraryManager.chinesePattern.containsMatchIn(song.title) ||
                    LibraryManager.chinesePattern.containsMatchIn(song.artist))
        }
        val (urls, others) = songs.partition { it.loc?.startsWith("url:") == true }
        return (others + urls).take(300)
    }

    /**
     * Fallback picker: up to 5 title/artist hits, then a mood path when a rule matches and 20+
     * songs are tagged, then 5 random songs from the first 40 tracks.
     */
    private fun matchSongsForQuery(query: String): List<Long> {
        val library = libraryTracks()
        if (library.isEmpty()) return emptyList()
        // Words are split only at whitespace and punctuation and need at least 2 characters. An
        // unpunctuated Chinese sentence stays one word and must appear whole in a title or artist.
        val words = Regex("[\\s，。！？,.!?、]+").split(query).filter { it.length >= 2 }
        val hits = library.filter { song ->
            words.isNotEmpty() && words.any { song.title.contains(it, true) || song.artist.contains(it, true) }
        }
        if (hits.isNotEmpty()) return hits.take(5).map { it.id }
        val plan = findMoodPlan(query)
        val cand = buildCandidates()
        if (plan != null && cand.size >= 20) return pickAlongPath(cand, plan, 8)
        return library.take(40).shuffled().take(5).map { it.id }
    }

    private fun buildFallbackReply(text: String): ChatMessage {
        val songs = matchSongsForQuery(text)
        val plan = findMoodPlan(text)
        // An empty library wins over everything else. A matched mood supplies its own reply only
        // when songs were found.
        val reply = if (libraryTracks().isEmpty()) "曲库还是空的，先去「曲库」同步一下歌单吧。"
            else if (songs.isEmpty()) "曲库里没找到合适的。"
            else if (plan != null) plan.reply
            else "按你说的挑了几首。"
        return ChatMessage(false, reply, songs, plan?.name)
    }

    private fun playSong(context: Context, id: Long) {
        val song = LibraryManager.state.value.songs[id] ?: return
        MusicLauncher.play(context, song)
    }

    /**
     * Multi-artist strings are split on "/", "、" and "&", and each artist is credited with the
     * entry's playCount; the top 6 are returned.
     */
    fun topArtists(): List<String> {
        val lib = LibraryManager.state.value
        val counts = HashMap<String, Int>()
        for (entry in lib.history) {
            val artist = lib.songs[entry.playId]?.artist ?: continue
            artist.split("/", "、", "&").map { it.trim() }.filter { it.isNotEmpty() }
                .forEach { counts[it] = (counts[it] ?: 0) + entry.count }
        }
        return counts.entries.sortedByDescending { it.value }.take(6).map { it.key }
    }

    // 前后一小时内、在至少两个不同日子里听过的歌
    @JvmStatic
    fun songsAtThisHour(limit: Int): List<Song> {
        val lib = LibraryManager.state.value
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val days = HashMap<Long, HashSet<Int>>()
        for (play in lib.plays) {
            calendar.timeInMillis = play.position
            // Keeps plays within one hour either side, wrapping midnight. At hour 0, a play at 23
            // gives diff 23 and is kept, 1 is kept, and 2 is skipped.
            val diff = (calendar.get(Calendar.HOUR_OF_DAY) - hour + 24) % 24
            if (diff > 1 && diff != 23) continue
            days.getOrPut(play.playId) { HashSet() }
                .add(calendar.get(Calendar.YEAR) * 400 + calendar.get(Calendar.DAY_OF_YEAR))
        }
        // Requires plays on at least two distinct days, and sorts the most regular songs first.
        return days.entries.filter { it.value.size >= 2 }
            .sortedByDescending { it.value.size }
            .mapNotNull { lib.songs[it.key] }
            .filter { it.title.isNotEmpty() }
            .take(limit)
    }

    /**
     * Returns an empty string when there is no history to draw on.
     */
    private fun buildTasteSummary(): String {
        val sb = StringBuilder()
        val artists = topArtists()
        if (artists.isNotEmpty()) {
            sb.append("用户最常听的歌手：")
            sb.append(artists.joinToString("、"))
            sb.append("。")
        }
        val songs = songsAtThisHour(5)
        if (songs.isNotEmpty()) {
            sb.append("这个时段用户常听：")
            sb.append(songs.joinToString("、") { it.title })
            sb.append("。")
        }
        return sb.toString()
    }

    /**
     * Rejects blank lines and credit lines such as "作曲：…" where a role word is followed by a half-
     * or full-width colon.
     */
    @JvmStatic
    fun isLyricLine(line: String?): Boolean {
        if (line.isNullOrBlank()) return false
        // 排除常见的署名信息
        val notLyric = Regex("^(作词|作曲|编曲|词|曲|制作人|混音|母带|演唱|原唱|监制|吉他|和声|录音|出品)\\s*[:：]")
        return !notLyric.containsMatchIn(line.trim())
    }

    /**
     * 分批让 AI 给还没标签的歌估情绪明亮度和能量，每批返回就写进曲库。
     */
    suspend fun tagSongsWithEmotions() {
        if (isTagging.value) return
        if (!AiService.isAiConfigured()) { statusText.value = "先在「设置」里填 AI 密钥"; return }
        isTagging.value = true
        try {
            val pending = LibraryManager.state.value.songs.values.filter { it.energy == null && it.title.isNotEmpty() }
            var done = 0
            pending.chunked(40).forEach { chunk ->
                statusText.value = "正在给歌打标签 $done/${pending.size}"
                val list = chunk.joinToString("\n") { "${it.id}\t${it.title}\t${it.artist}" }
                val raw = aiChat(
                    system = "给每首歌估两个 0 到 1 的值：v=情绪明亮度（0 悲伤低落，1 明亮开心），e=能量（0 安静舒缓，1 激烈有力）。\n" +
                        "按你对这首歌的了解判断；不了解的按歌名和歌手推测。\n只回复 JSON，键是 id，值是 [v,e]，例如 {\"123\":[0.3,0.2]}",
                    user = list, maxTokens = 2000, temperature = 0.3)
                val obj = AiService.extractJson(raw) ?: return@forEach
                val result = HashMap<Long, Pair<Float, Float>>()
                obj.keys().forEach { k ->
                    val a = obj.optJSONArray(k) ?: return@forEach
                    val v = k.toLongOrNull() ?: return@forEach
                    if (a.length() >= 2) result[v] = a.optDouble(0).toFloat() to a.optDouble(1).toFloat()
                }
                LibraryManager.applyLoudness(result)
                done += chunk.size
            }
            statusText.value = ""
        } catch (e: MusicError) {
            statusText.value = e.message ?: "打标签出错"
        } finally { isTagging.value = false }
    }

    // 首页卡片上的一句话。
    suspend fun generateDjLine() {
        val np = MediaSessionTracker.nowPlayingStateView.value
        val period = currentPeriod()
        // 状态没变就不重复请求
        val key = "$period|${np?.songId ?: 0L}|${AiService.isAiConfigured()}|" +
            "${PlayerUi.prefs?.getInt("persona", 0) ?: 0}|" +
            "${ShareCardHelper.weatherText}"
        if (key == lastStateKey) return
        lastStateKey = key

        if (!AiService.isAiConfigured()) { lastAiReply.value = timeGreeting(); return }
        val fallback = lastAiReply.value ?: timeGreeting()
        lastAiReply.value = fallback

        try {
            val lib = LibraryManager.state.value
            val recentTitles = lib.history.take(5).mapNotNull { lib.songs[it.playId]?.title }
            val system = "你是「微光」，陪用户听歌的${currentPersonaName()}。根据时间、天气和用户在听的歌，说一句自然的心里话，不超过26个字，不要引号，不要提问超过一次。"
            val user = "现在是${currentPeriod()} ${currentTimeText()}。${describeNowPlaying()}最近听过：${recentTitles.joinToString("、")}。${buildTasteSummary()}"
            val line = aiChat(system, user, maxTokens = 80, temperature = 1.0)
            // Surrounding ASCII and CJK quote marks are stripped and the line is capped at 40
            // characters.
            val cleaned = line.trim().trim('"', '“', '”', '「', '」').take(40)
            lastAiReply.value = cleaned
        } catch (e: MusicError) { lastAiReply.value = timeGreeting() }
    }
    private fun currentTimeText(): String {
        val calendar = java.util.Calendar.getInstance()
        return String.format("%02d:%02d", calendar.get(java.util.Calendar.HOUR_OF_DAY), calendar.get(java.util.Calendar.MINUTE))
    }

    /**
     * Hour 12 counts as 中午; hours 23 and 0–4 fall to 深夜.
     */
    fun currentPeriod(): String {
        val h = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)
        return when (h) {
            in 5..7 -> "清晨"; in 8..10 -> "上午"; in 11..12 -> "中午"
            in 13..16 -> "下午"; in 17..18 -> "傍晚"; in 19..22 -> "晚上"; else -> "深夜"
        }
    }

    private fun describeNowPlaying(): String {
        val w = ShareCardHelper.weatherText
        val weatherText = if (w != null) "外面${w}。" else ""
        val np = MediaSessionTracker.nowPlayingStateView.value
            ?: return "${weatherText}现在没在放歌。"
        val status = if (np.playing) "放" else "暂停在"
        return "${weatherText}${MusicLauncher.getAppLabel(np.packageName)}正在$status《${np.title}》- ${np.artist}。"
    }

    fun currentPersonaName(): String {
        var idx = PlayerUi.prefs?.getInt("persona", 0) ?: 0
        if (idx !in personas.indices) idx = 0
        return personas[idx].second
    }

    /**
     * Wet weather overrides the time of day. 晚上 has no case of its own and uses the else line.
     */
    private fun timeGreeting(): String {
        if (ShareCardHelper.weatherWet) return "外面在下雨，听点安静的吧。"
        return when (currentPeriod()) {
            "上午" -> "上午的光刚好，适合一首轻快的。"; "下午" -> "下午有点长，我陪你听一会儿。"
            "中午" -> "歇一会儿，听首歌再继续。"; "傍晚" -> "天色暗下来了，想听点什么？"
            "深夜" -> "夜深了，声音放轻一点。"; "清晨" -> "早，今天也慢慢来。"
            else -> "今天辛苦了，挑一首喜欢的吧。"
        }
    }

    // —— 用户主动请求推荐 ——
    suspend fun handleUserMessage(userText: String) {
        val text = userText.trim()
        if (text.isEmpty() || isBusy.value) return
        isReplying.value = true
        chatHistory.value = chatHistory.value + ChatMessage(true, text, null, 4)
        isBusy.value = true
        try {
            val tip = handleZhOnlyCommand(text)
            val card = if (!AiService.isAiConfigured()) buildFallbackReply(text)
                else requestRecommendations(text, 5)
            // 命中口味偏好时，用偏好的回应替换卡片文字
            chatHistory.value = chatHistory.value + if (tip != null)
                ChatMessage.copy(card, tip + if (card.songs.isNotEmpty()) "先听这几首：" else "", null, 8) else card
        } catch (e: MusicError) {
            val songs = matchSongsForQuery(text)
            chatHistory.value = chatHistory.value +
                ChatMessage(false, "${e.message}。${if (songs.isNotEmpty()) "先凭直觉给你挑几首：" else ""}", songs, 0)
        } finally {
            isBusy.value = false
            saveCache()
        }
    }

    /**
     * The whole libraryTracks list, up to 300 songs, goes into the prompt as candidates. App
     * labels come from the src of the last 200 history songs, with a default package when src is
     * null.
     */
    suspend fun requestRecommendations(userText: String, maxN: Int): ChatMessage {
        val library = libraryTracks()
        val persona = currentPersonaName()
        val state = LibraryManager.state.value
        val srcLabels = state.history.take(200).mapNotNull {
            state.songs[it.playId]
        }.map { MusicLauncher.getAppLabel(it.src ?: "com.netease.cloudmusic") }.distinct()
        val srcText = srcLabels.ifEmpty { listOf("音乐 App") }.joinToString("、")
        val system = """
            你是「微光」，陪用户听歌的$persona。用户用${srcText}听歌。${if(PlayerUi.prefs?.getBoolean("zhOnly", false) == true)"用户听不懂外语歌，只挑中文歌。" else ""}
            需要推荐歌时，只能从「候选歌曲」里挑，用它的 id，绝不编造列表外的歌。
            只回复一个 JSON：{"reply":"一两句中文回应，不超过40字","songs":[按推荐顺序的 id，最多$maxN 个]}
            结合用户的口味、习惯、此刻的时间和天气来挑，像一个了解用户的老朋友。
            用户只是聊天、不需要歌时，songs 给空数组。候选里实在没有合适的，就在 reply 里坦白说，并建议去搜什么。
        """.trimIndent()
        val user = buildString {
            append("现在是${currentPeriod()} ${currentTimeText()}。")
            append(describeNowPlaying())
            append(buildTasteSummary())
            append("\n候选歌曲（id|歌名|歌手）：\n")
            library.forEach { s -> append("${s.id}|${s.title}|${s.artist}\n") }
            append("\n用户说：").append(userText)
        }
        // 带上最近几条对话
        val chatCtx = chatHistory.value.dropLast(1).takeLast(6).map {
            (if (it.me) "user" else "assistant") to it.text }
        val raw = aiChat(system, user, chatCtx, maxTokens = 400)
        // A reply with no JSON comes back as its first 120 characters with no songs.
        val obj = AiService.extractJson(raw) ?: return ChatMessage(false, raw.take(120), null, 4)
        val songs = LibraryManager.state.value.songs
        val picked = mutableListOf<Long>()
        obj.optJSONArray("songs")?.let { arr ->
            for (i in 0 until arr.length()) {
                // Ids not in the library are dropped, so invented picks never reach the card;
                // duplicates are removed and the list is capped at maxN below.
                val id = arr.optLong(i); if (songs.containsKey(id)) picked += id
            }
        }
        val reply = obj.optString("reply").ifBlank { "给你挑了这些：" }
        return ChatMessage(false, reply, picked.distinct().take(maxN), 0)
    }

    /**
     * When nothing is playing, title and artist are sent as empty strings. A MusicError's message
     * is returned as if it were the answer.
     */
    suspend fun explainLyric(lyric: String): String {
        if (!AiService.isAiConfigured()) return "在「设置」里填上 AI 密钥，微光就能陪你读歌词了。"
        val np = MediaSessionTracker.nowPlayingStateView.value
        return try {
            aiChat(
                system = "你是「微光」，${currentPersonaName()}。用两三句话解读这句歌词的意象和情绪，可以结合整首歌，但不确定的背景不要编。不超过100字，口语化。",
                user = "歌曲《${np?.title ?: ""}》- ${np?.artist ?: ""}，歌词：「$lyric」",
                maxTokens = 260)
        } catch (e: MusicError) { e.message ?: "AI 出错了" }
    }

}
