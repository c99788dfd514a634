/*
 * Stand-in for the radio-browser directory (de1.api.radio-browser.info): GET /json/stations/search
 * with name (substring, any case), tag, language, is_https, hidebroken, order=clickcount, reverse and
 * limit, answered from a small catalogue of stations; each station's url_resolved is a stream on this
 * server (/stream/<n>, a generated tone). is_https is accepted but filters nothing: every local stream
 * is plain http on 127.0.0.1. Every search query is kept for inspection.
 */
package stubs;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RadioDirectoryStub {
    /** name, tags, language, codec, clicks */
    public static final String[][] CATALOGUE = {
        {"中国之声", "news,music", "chinese", "MP3", "900"},
        {"轻音乐台", "music,pop,piano", "chinese", "AAC", "700"},
        {"Hit FM 流行", "pop,hits", "chinese", "MP3", "500"},
        {"无损古典", "classical,music", "chinese", "FLAC", "400"},
        {"Jazz Night", "jazz,lofi", "english", "MP3", "300"},
        {"Lofi Study", "lofi,study", "english", "AAC", "200"},
    };

    public final List<String> queries = new ArrayList<>();
    private String base;

    /** Registers /json/stations/search and /stream/; the app's radioBase is server.url(). */
    public RadioDirectoryStub on(StubServer server) {
        base = server.url();
        server.route("/json/stations/search", this::search);
        server.route("/stream/", r -> GeneratedAudio.response(r.path, 3));
        return this;
    }

    private synchronized StubServer.Response search(StubServer.Request r) throws Exception {
        queries.add(r.query);
        Map<String, String> q = new HashMap<>();
        for (String kv : (r.query == null ? "" : r.query).split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        List<String[]> hits = new ArrayList<>();
        for (String[] s : CATALOGUE) {
            if (q.containsKey("name") && !s[0].toLowerCase().contains(q.get("name").toLowerCase())) continue;
            if (q.containsKey("tag") && !List.of(s[1].split(",")).contains(q.get("tag"))) continue;
            if (q.containsKey("language") && !s[2].equals(q.get("language"))) continue;
            hits.add(s);
        }
        if ("clickcount".equals(q.get("order"))) {
            Comparator<String[]> byClicks = Comparator.comparingInt(s -> Integer.parseInt(s[4]));
            hits.sort("true".equals(q.get("reverse")) ? byClicks.reversed() : byClicks);
        }
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : hits.size();
        JSONArray out = new JSONArray();
        for (String[] s : hits.subList(0, Math.min(limit, hits.size()))) {
            int n = List.of(CATALOGUE).indexOf(s);
            out.put(new JSONObject().put("name", s[0]).put("url", base + "/listen/" + n).put("url_resolved", base + "/stream/" + n)
                    .put("tags", s[1]).put("language", s[2]).put("codec", s[3]).put("clickcount", Integer.parseInt(s[4]))
                    .put("favicon", ""));
        }
        return StubServer.Response.json(200, out.toString());
    }
}
