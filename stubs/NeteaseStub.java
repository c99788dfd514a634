/*
 * Stand-in for the Netease Cloud Music web API the app reads (NeteaseApi.base, the system property
 * "wg.netease"): /api/cloudsearch/pc (songs whose name or artist the keywords name, best first),
 * /api/song/lyric (the song's LRC and translated LRC, or nolyric), /api/song/detail (old and new
 * field names), /api/v6/playlist/detail (every trackId, but like the logged-out API only the first
 * `embedded` tracks in full) and the covers at /img/<id>.jpg (PNG, sized by ?param=NyN, else 300).
 * It works over a small catalogue the test fills with add(), song() and playlist().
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
        long id; String name; String artist; String album; long durationMs; String lrc; String tlrc;
    }

    private final Map<Long, Track> catalogue = new LinkedHashMap<>();
    private final Map<Long, List<Long>> playlists = new LinkedHashMap<>();
    /** How many tracks a playlist detail embeds in full. */
    public int embedded = 10;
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

    /** Adds a track of an album, without lyrics. */
    public NeteaseStub song(long id, String name, String artist, String album) {
        add(id, name, artist, 0, null, null);
        catalogue.get(id).album = album;
        return this;
    }

    public NeteaseStub playlist(long id, long... songIds) {
        List<Long> ids = new ArrayList<>();
        for (long songId : songIds) ids.add(songId);
        playlists.put(id, ids);
        return this;
    }

    public NeteaseStub on(StubServer server) {
        base = server.url();
        server.route("/api/cloudsearch/pc", this::search);
        server.route("/api/song/lyric", this::lyric);
        server.route("/api/song/detail", this::detail);
        server.route("/api/v6/playlist/detail", this::playlist);
        server.route("/img/", this::image);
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
        JSONArray artists = new JSONArray();
        for (String name : t.artist.split("/")) artists.put(new JSONObject().put("name", name));
        return new JSONObject().put("id", t.id).put("name", t.name).put("dt", t.durationMs).put("ar", artists)
                .put("al", new JSONObject().put("name", t.album).put("picUrl", base + "/img/" + t.id + ".jpg"));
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
            if (t == null) continue;
            JSONObject o = song(t);
            songs.put(o.put("artists", o.get("ar")).put("album", o.get("al")));
        }
        return StubServer.Response.json(200, new JSONObject().put("code", 200).put("songs", songs).toString());
    }

    private synchronized StubServer.Response playlist(StubServer.Request r) throws Exception {
        asked.add(r.path);
        String id = params(r.query).getOrDefault("id", "0");
        List<Long> ids = playlists.get(Long.parseLong(id));
        if (ids == null) return StubServer.Response.json(200, "{\"code\":404,\"message\":\"歌单不存在\"}");
        JSONArray trackIds = new JSONArray();
        JSONArray tracks = new JSONArray();
        for (long songId : ids) {
            trackIds.put(new JSONObject().put("id", songId));
            Track t = catalogue.get(songId);
            if (tracks.length() < embedded && t != null) tracks.put(song(t));
        }
        return StubServer.Response.json(200, new JSONObject().put("code", 200).put("playlist", new JSONObject()
                .put("id", id).put("trackCount", ids.size()).put("trackIds", trackIds).put("tracks", tracks)).toString());
    }

    private synchronized StubServer.Response image(StubServer.Request r) throws Exception {
        asked.add("/img/");
        String param = params(r.query).get("param");
        // Only the number before "y" sets the size, so ?param=200y100 gives a 200 x 200 square
        // PNG, where Netease's image service gives a 200 x 100 picture.
        int size = param != null && param.matches("\\d+y\\d+") ? Integer.parseInt(param.substring(0, param.indexOf('y'))) : 300;
        return new StubServer.Response(200, "image/png", MusicFolder.cover(r.path, size));
    }
}
