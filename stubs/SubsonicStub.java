/*
 * Stand-in for a Subsonic / Navidrome server's REST API (JSON, f=json) over a MusicFolder:
 * {prefix}/rest/{ping,getPlaylists,getPlaylist,search3,getCoverArt,stream}.view. Every call checks
 * token auth (u, and t = md5(password + s)) and answers error 40 when it is wrong. Playlists are the
 * folder's top-level folders; search3 matches title or artist and pages with songCount/songOffset.
 * Each call is kept in `calls` as "method query".
 */
package stubs;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SubsonicStub {
    private final MusicFolder music;
    private final String user, pass;
    private String prefix;
    public final List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();

    public SubsonicStub(MusicFolder music, String user, String pass) {
        this.music = music;
        this.user = user;
        this.pass = pass;
    }

    /** The server URL the app is given is server.url() + prefix. */
    public SubsonicStub on(StubServer server, String prefix) {
        this.prefix = prefix;
        server.route(prefix + "/rest/", this::answer);
        return this;
    }

    private StubServer.Response answer(StubServer.Request r) throws Exception {
        Map<String, String> p = MusicFolder.params(r.query);
        String method = r.path.substring((prefix + "/rest/").length()).replace(".view", "");
        calls.add(method + " " + p.getOrDefault("query", ""));
        String t = p.getOrDefault("t", "");
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((pass + p.getOrDefault("s", "")).getBytes(StandardCharsets.UTF_8))));
        // Only token auth is accepted here: the Subsonic API also allows a password in p (plain or
        // "enc:" hex), which this stub rejects as error 40, and it never checks v or c, which the
        // API lists as required.
        if (!user.equals(p.get("u")) || !md5.equals(t)) {
            return reply(new JSONObject().put("status", "failed").put("error",
                    new JSONObject().put("code", 40).put("message", "Wrong username or password")));
        }
        JSONObject ok = new JSONObject().put("status", "ok").put("version", "1.16.1");
        switch (method) {
            case "ping":
                return reply(ok);
            case "getPlaylists": {
                JSONArray lists = new JSONArray();
                for (String f : music.folders()) lists.put(new JSONObject().put("id", f).put("name", f).put("songCount", music.inFolder(f).size()));
                return reply(ok.put("playlists", new JSONObject().put("playlist", lists)));
            }
            case "getPlaylist": {
                String id = p.getOrDefault("id", "");
                if (!music.folders().contains(id)) return reply(new JSONObject().put("status", "failed").put("error", new JSONObject().put("code", 70).put("message", "Playlist not found")));
                return reply(ok.put("playlist", new JSONObject().put("id", id).put("name", id).put("entry", songs(music.inFolder(id), 0, Integer.MAX_VALUE))));
            }
            case "search3": {
                int count = Integer.parseInt(p.getOrDefault("songCount", "20"));
                int offset = Integer.parseInt(p.getOrDefault("songOffset", "0"));
                // search3 here returns only songs and ignores artistCount and albumCount, unlike
                // Subsonic, whose searchResult3 also carries artist and album lists.
                return reply(ok.put("searchResult3", new JSONObject().put("song", songs(music.search(p.get("query")), offset, count))));
            }
            case "getCoverArt": {
                MusicFolder.Track track = music.byId(p.getOrDefault("id", ""));
                if (track == null) return new StubServer.Response(404, "text/plain", new byte[0]);
                return new StubServer.Response(200, "image/png", MusicFolder.cover(track.id, Integer.parseInt(p.getOrDefault("size", "300"))));
            }
            case "stream": {
                MusicFolder.Track track = music.byId(p.getOrDefault("id", ""));
                if (track == null) return new StubServer.Response(404, "text/plain", new byte[0]);
                // The content type is always audio/wav, whatever the file's suffix, and the bytes
                // are never transcoded.
                return new StubServer.Response(200, "audio/wav", Files.readAllBytes(track.file.toPath()));
            }
            default:
                return reply(new JSONObject().put("status", "failed").put("error", new JSONObject().put("code", 0).put("message", "Unknown method " + method)));
        }
    }

    private static JSONArray songs(List<MusicFolder.Track> tracks, int offset, int count) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = offset; i < tracks.size() && out.length() < count; i++) {
            MusicFolder.Track t = tracks.get(i);
            out.put(new JSONObject().put("id", t.id).put("title", t.title).put("artist", t.artist).put("album", t.folder)
                    .put("duration", t.seconds()).put("coverArt", t.id).put("suffix", t.path.substring(t.path.lastIndexOf('.') + 1)));
        }
        return out;
    }

    private static StubServer.Response reply(JSONObject body) throws Exception {
        // The reply is always JSON, because f is ignored; a real Subsonic server answers XML
        // unless f=json is sent.
        return StubServer.Response.json(200, new JSONObject().put("subsonic-response", body).toString());
    }
}
