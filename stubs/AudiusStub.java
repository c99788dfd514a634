/*
 * Stand-in for the Audius API (api.audius.co/v1): GET /v1/tracks/trending?genre=&time=&app_name=
 * answers {"data":[tracks]} from a small catalogue, filtered by genre and ordered by play count;
 * GET /v1/tracks/<id>/stream serves the track as audio (a generated tone). Track fields are the ones
 * the app reads: id, title, user.name, duration, mood, genre, is_streamable, is_delete,
 * stream_conditions, artwork. Every request path and query is kept for inspection.
 */
package stubs;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AudiusStub {
    /** id, title, artist, genre, mood, duration s, plays, gated ("1": has stream_conditions) */
    public static final String[][] CATALOGUE = {
        {"a1", "Desk Lamp", "Mira", "Lo-Fi", "Peaceful", "150", "900", ""},
        {"a2", "Rain Tape", "Kojo", "Lo-Fi", "Melancholy", "200", "800", ""},
        {"a3", "Short Loop", "Kojo", "Lo-Fi", "Peaceful", "30", "700", ""},
        {"a4", "Members Only", "Vee", "Lo-Fi", "Peaceful", "180", "600", "1"},
        {"a5", "Still Water", "Nami", "Ambient", "Peaceful", "240", "500", ""},
        {"a6", "Morning Lights", "Sol", "Pop", "Upbeat", "210", "400", ""},
        {"a7", "Night Drive", "Sol", "Electronic", "Energizing", "230", "300", ""},
    };

    public final List<String> requests = new ArrayList<>();

    /** Registers /v1/tracks; the app's audiusBase is server.url(). */
    public AudiusStub on(StubServer server) {
        server.route("/v1/tracks", this::answer);
        return this;
    }

    private synchronized StubServer.Response answer(StubServer.Request r) throws Exception {
        requests.add(r.path + "?" + r.query);
        if (r.path.endsWith("/stream")) {
            String id = r.path.split("/")[3];
            for (String[] t : CATALOGUE) if (t[0].equals(id)) return GeneratedAudio.response(t[1], 3);
            return StubServer.Response.json(404, "{\"error\":\"not found\"}");
        }
        String genre = null;
        for (String kv : (r.query == null ? "" : r.query).split("&")) {
            if (kv.startsWith("genre=")) genre = URLDecoder.decode(kv.substring(6), StandardCharsets.UTF_8);
        }
        List<String[]> hits = new ArrayList<>();
        for (String[] t : CATALOGUE) if (genre == null || t[3].equals(genre)) hits.add(t);
        hits.sort((x, y) -> Integer.parseInt(y[6]) - Integer.parseInt(x[6]));
        JSONArray data = new JSONArray();
        for (String[] t : hits) {
            JSONObject o = new JSONObject().put("id", t[0]).put("title", t[1]).put("user", new JSONObject().put("name", t[2]))
                    .put("genre", t[3]).put("mood", t[4]).put("duration", Integer.parseInt(t[5])).put("play_count", Integer.parseInt(t[6]))
                    .put("is_streamable", true).put("is_delete", false).put("artwork", new JSONObject().put("480x480", ""));
            if (!t[7].isEmpty()) o.put("stream_conditions", new JSONObject().put("usdc_purchase", new JSONObject()));
            data.put(o);
        }
        return StubServer.Response.json(200, new JSONObject().put("data", data).toString());
    }
}
