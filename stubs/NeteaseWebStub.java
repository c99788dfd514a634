/*
 * Stand-in for the Netease Cloud Music web API (the app's NeteaseApi.base, system property
 * "wg.netease") over a small catalogue of songs and playlists: /api/v6/playlist/detail (every
 * trackId, but like the logged-out API only the first `embedded` tracks in full),
 * /api/song/detail/?ids=[..] (old field names: artists, album.picUrl), and the cover images at
 * /img/<id>.jpg (PNG, sized by ?param=NyN, else 300). Every request path is counted in `calls`.
 */
package stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NeteaseWebStub {
    public static final class Song {
        public final long id;
        public final String name, artist, album;

        Song(long id, String name, String artist, String album) {
            this.id = id;
            this.name = name;
            this.artist = artist;
            this.album = album;
        }
    }

    public final Map<Long, Song> songs = new LinkedHashMap<>();
    public final Map<Long, List<Long>> playlists = new LinkedHashMap<>();
    public final Map<String, Integer> calls = new LinkedHashMap<>();
    /** How many tracks a playlist detail embeds in full. */
    public int embedded = 10;
    private String url;

    public NeteaseWebStub on(StubServer server) {
        url = server.url();
        server.route("/api/", this::answer);
        server.route("/img/", this::image);
        return this;
    }

    public NeteaseWebStub song(long id, String name, String artist, String album) {
        songs.put(id, new Song(id, name, artist, album));
        return this;
    }

    public NeteaseWebStub playlist(long id, long... songIds) {
        List<Long> ids = new ArrayList<>();
        for (long s : songIds) ids.add(s);
        playlists.put(id, ids);
        return this;
    }

    private String pic(Song s) {
        return url + "/img/" + s.id + ".jpg";
    }

    private synchronized StubServer.Response answer(StubServer.Request r) throws Exception {
        calls.merge(r.path, 1, Integer::sum);
        Map<String, String> p = MusicFolder.params(r.query);
        if (r.path.equals("/api/v6/playlist/detail")) {
            List<Long> ids = playlists.get(Long.parseLong(p.getOrDefault("id", "0")));
            if (ids == null) return StubServer.Response.json(200, "{\"code\":404,\"message\":\"歌单不存在\"}");
            JSONArray trackIds = new JSONArray();
            JSONArray tracks = new JSONArray();
            for (long id : ids) {
                trackIds.put(new JSONObject().put("id", id));
                Song s = songs.get(id);
                if (tracks.length() < embedded && s != null) {
                    tracks.put(new JSONObject().put("id", id).put("name", s.name)
                            .put("ar", artists(s)).put("al", new JSONObject().put("name", s.album).put("picUrl", pic(s))));
                }
            }
            return StubServer.Response.json(200, new JSONObject().put("code", 200).put("playlist", new JSONObject()
                    .put("id", p.get("id")).put("trackCount", ids.size()).put("trackIds", trackIds).put("tracks", tracks)).toString());
        }
        if (r.path.equals("/api/song/detail/") || r.path.equals("/api/song/detail")) {
            JSONArray ids = new JSONArray(p.getOrDefault("ids", "[]"));
            JSONArray out = new JSONArray();
            for (int i = 0; i < ids.length(); i++) {
                Song s = songs.get(ids.getLong(i));
                if (s == null) continue;
                out.put(new JSONObject().put("id", s.id).put("name", s.name).put("artists", artists(s))
                        .put("album", new JSONObject().put("name", s.album).put("picUrl", pic(s))));
            }
            return StubServer.Response.json(200, new JSONObject().put("code", 200).put("songs", out).toString());
        }
        return StubServer.Response.json(404, "{\"code\":404}");
    }

    private static JSONArray artists(Song s) throws Exception {
        JSONArray a = new JSONArray();
        for (String name : s.artist.split("/")) a.put(new JSONObject().put("name", name));
        return a;
    }

    private synchronized StubServer.Response image(StubServer.Request r) throws Exception {
        calls.merge("/img/", 1, Integer::sum);
        String param = MusicFolder.params(r.query).get("param");
        int size = param != null && param.matches("\\d+y\\d+") ? Integer.parseInt(param.substring(0, param.indexOf('y'))) : 300;
        return new StubServer.Response(200, "image/png", MusicFolder.cover(r.path, size));
    }
}
