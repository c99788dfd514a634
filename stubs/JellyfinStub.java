/*
 * Stand-in for a Jellyfin / Emby server over a MusicFolder: POST {prefix}/Users/AuthenticateByName
 * (401 for a wrong user or password, else an AccessToken and User.Id), and with that token
 * (X-Emby-Token or Authorization Token="...") GET /Users/{uid}/Items (IncludeItemTypes Playlist or
 * Audio, searchTerm, StartIndex, Limit), /Playlists/{id}/Items, /Items/{id}/Images/Primary and
 * /Audio/{id}/stream. Playlists are the folder's top-level folders.
 */
package stubs;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JellyfinStub {
    private final MusicFolder music;
    private final String user, pass;
    public final String uid = "u" + Integer.toHexString("jellyfin".hashCode());
    /**
     * The token is made once per instance, so every successful login gets the same token; a real
     * Jellyfin server issues a separate token for each session.
     */
    private final String token = UUID.randomUUID().toString().replace("-", "");
    private String prefix;

    public JellyfinStub(MusicFolder music, String user, String pass) {
        this.music = music;
        this.user = user;
        this.pass = pass;
    }

    public JellyfinStub on(StubServer server, String prefix) {
        this.prefix = prefix;
        server.route(prefix + "/", this::answer);
        return this;
    }

    private StubServer.Response answer(StubServer.Request r) throws Exception {
        String path = r.path.substring(prefix.length());
        Map<String, String> p = MusicFolder.params(r.query);
        if (path.equals("/Users/AuthenticateByName") && r.method.equals("POST")) {
            JSONObject body = new JSONObject(r.text());
            if (!user.equals(body.optString("Username")) || !pass.equals(body.optString("Pw"))) {
                return new StubServer.Response(401, "text/plain", "Error processing request.".getBytes());
            }
            return StubServer.Response.json(200, new JSONObject().put("AccessToken", token)
                    .put("User", new JSONObject().put("Id", uid).put("Name", user))
                    .put("SessionInfo", new JSONObject().put("ServerName", "stand-in jellyfin")).toString());
        }
        String[] seg = path.split("/");
        if (seg.length == 5 && seg[1].equals("Items") && seg[3].equals("Images")) {
            MusicFolder.Track t = music.byId(seg[2]);
            if (t == null && !music.folders().contains(seg[2])) return new StubServer.Response(404, "text/plain", new byte[0]);
            return new StubServer.Response(200, "image/png", MusicFolder.cover(seg[2], Integer.parseInt(p.getOrDefault("maxHeight", "300"))));
        }
        String auth = r.header("Authorization");
        if (!token.equals(r.header("X-Emby-Token")) && (auth == null || !auth.contains("Token=\"" + token + "\""))) {
            return new StubServer.Response(401, "text/plain", new byte[0]);
        }
        if (seg.length == 4 && seg[1].equals("Users") && seg[2].equals(uid) && seg[3].equals("Items")) {
            if ("Playlist".equals(p.get("IncludeItemTypes"))) {
                JSONArray items = new JSONArray();
                for (String f : music.folders()) items.put(new JSONObject().put("Id", Integer.toHexString(f.hashCode())).put("Name", f).put("Type", "Playlist"));
                return items(items);
            }
            List<MusicFolder.Track> found = music.search(p.get("searchTerm"));
            int start = Integer.parseInt(p.getOrDefault("StartIndex", "0"));
            int limit = Integer.parseInt(p.getOrDefault("Limit", "100000"));
            return items(audio(found.subList(Math.min(start, found.size()), Math.min(found.size(), start + limit))));
        }
        if (seg.length == 4 && seg[1].equals("Playlists") && seg[3].equals("Items")) {
            for (String f : music.folders()) if (Integer.toHexString(f.hashCode()).equals(seg[2])) return items(audio(music.inFolder(f)));
            return new StubServer.Response(404, "text/plain", new byte[0]);
        }
        if (seg.length == 4 && seg[1].equals("Audio")) {
            MusicFolder.Track t = music.byId(seg[2]);
            // The file's bytes are always served as audio/wav and query parameters such as static
            // or container are ignored, whereas Jellyfin uses them to choose the container or
            // transcode.
            if (t != null) return new StubServer.Response(200, "audio/wav", Files.readAllBytes(t.file.toPath()));
        }
        return new StubServer.Response(404, "text/plain", new byte[0]);
    }

    private static JSONArray audio(List<MusicFolder.Track> tracks) throws Exception {
        JSONArray out = new JSONArray();
        for (MusicFolder.Track t : tracks) {
            out.put(new JSONObject().put("Id", t.id).put("Name", t.title).put("Type", "Audio").put("Album", t.folder)
                    .put("AlbumId", Integer.toHexString(t.folder.hashCode())).put("AlbumArtist", t.artist)
                    .put("Artists", new JSONArray().put(t.artist)).put("RunTimeTicks", t.seconds() * 10_000_000L)
                    .put("ImageTags", new JSONObject().put("Primary", t.id)));
        }
        return out;
    }

    private static StubServer.Response items(JSONArray items) throws Exception {
        return StubServer.Response.json(200, new JSONObject().put("Items", items).put("TotalRecordCount", items.length()).toString());
    }
}
