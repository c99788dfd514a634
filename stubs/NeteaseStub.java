/*
 * Stand-in for the Netease Cloud Music web API the app reads (its host is the system property
 * "wg.netease"): /api/cloudsearch/pc (songs whose name or artist the keywords name, best first),
 * /api/song/lyric (the song's LRC and translated LRC, or nolyric) and /api/song/detail (album
 * covers, served under /img/<id>.jpg). It works over a small catalogue the test fills with add().
 */
package stubs;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NeteaseStub {
    private static final class Track {
        long id; String name; String artist; long durationMs; String lrc; String tlrc;
    }

    private final Map<Long, Track> catalogue = new LinkedHashMap<>();
    private String base;
    /** Paths asked for, oldest first. */
    public final List<String> asked = new ArrayList<>();

    /** Adds a track; lrc and tlrc may be null (no lyrics / no translation). */
    public NeteaseStub add(long id, String name, String artist, long durationMs, String lrc, String tlrc) {
        Track t = new Track();
        t.id = id; t.name = name; t.artist = artist; t.durationMs = durationMs; t.lrc = lrc; t.tlrc = tlrc;
        catalogue.put(id, t);
        return this;
    }

    public NeteaseStub on(StubServer server) {
        base = server.url();
        server.route("/api/cloudsearch/pc", this::search);
        server.route("/api/song/lyric", this::lyric);
        server.route("/api/song/detail", this::detail);
        return this;
    }

    private static Map<String, String> params(String query) {
        Map<String, String> p = new LinkedHashMap<>();
        if (query == null) return p;
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    private JSONObject song(Track t) throws Exception {
        return new JSONObject().put("id", t.id).put("name", t.name).put("dt", t.durationMs)
                .put("ar", new JSONArray().put(new JSONObject().put("name", t.artist)))
                .put("al", new JSONObject().put("picUrl", base + "/img/" + t.id + ".jpg"));
    }

    private synchronized StubServer.Response search(StubServer.Request r) throws Exception {
        asked.add(r.path);
        Map<String, String> p = params(r.query);
        String[] words = p.getOrDefault("s", "").toLowerCase().split("\\s+");
        int limit = Integer.parseInt(p.getOrDefault("limit", "10"));
        List<Track> hits = new ArrayList<>();
        for (int want = words.length; want > 0; want--) {
            for (Track t : catalogue.values()) {
                int n = 0;
                for (String w : words) if (!w.isEmpty() && (t.name + " " + t.artist).toLowerCase().contains(w)) n++;
                if (n == want && !hits.contains(t)) hits.add(t);
            }
        }
        JSONArray songs = new JSONArray();
        for (Track t : hits.subList(0, Math.min(limit, hits.size()))) songs.put(song(t));
        return StubServer.Response.json(200, new JSONObject().put("code", 200)
                .put("result", new JSONObject().put("songs", songs).put("songCount", hits.size())).toString());
    }

    private synchronized StubServer.Response lyric(StubServer.Request r) throws Exception {
        asked.add(r.path);
        Track t = catalogue.get(Long.parseLong(params(r.query).getOrDefault("id", "0")));
        JSONObject o = new JSONObject().put("code", 200);
        if (t == null || t.lrc == null) return StubServer.Response.json(200, o.put("nolyric", true).toString());
        o.put("lrc", new JSONObject().put("lyric", t.lrc));
        if (t.tlrc != null) o.put("tlyric", new JSONObject().put("lyric", t.tlrc));
        return StubServer.Response.json(200, o.toString());
    }

    private synchronized StubServer.Response detail(StubServer.Request r) throws Exception {
        asked.add(r.path);
        JSONArray ids = new JSONArray(params(r.query).getOrDefault("ids", "[]"));
        JSONArray songs = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            Track t = catalogue.get(ids.getLong(i));
            if (t != null) songs.put(song(t).put("album", new JSONObject().put("picUrl", base + "/img/" + t.id + ".jpg")));
        }
        return StubServer.Response.json(200, new JSONObject().put("code", 200).put("songs", songs).toString());
    }
}
