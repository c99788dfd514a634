/*
 * Stand-in for the two music-generation services the app calls: ElevenLabs (POST /v1/music with
 * xi-api-key, JSON prompt / music_length_ms / model_id / force_instrumental; answers the audio bytes)
 * and MiniMax (POST /v1/music_generation with a bearer key, JSON model / prompt / output_format "url";
 * answers base_resp and data.audio, a URL on this server that GET then serves). No music model runs:
 * the audio is a WAV tone sequence computed from the request (notes from the prompt's characters, one
 * per 100 ms of the requested length, at most 2 s; a hum under them unless instrumental).
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class MusicGenStub {
    public final String key;
    /** The JSON bodies received, oldest first. */
    public final List<JSONObject> requests = new ArrayList<>();
    /** The audio made for each request, oldest first. */
    public final List<byte[]> made = new ArrayList<>();
    private String base;

    public MusicGenStub(String key) {
        this.key = key;
    }

    /** genBase is server.url() for either kind. */
    public MusicGenStub on(StubServer server) {
        base = server.url();
        server.route("/v1/music_generation", this::minimax);
        server.route("/v1/music", this::elevenLabs);
        server.route("/audio/", r -> new StubServer.Response(200, "audio/wav", made.get(Integer.parseInt(r.path.substring(7)))));
        return this;
    }

    private synchronized StubServer.Response elevenLabs(StubServer.Request r) throws Exception {
        if (!key.equals(r.header("xi-api-key"))) return StubServer.Response.json(401, "{\"detail\":{\"status\":\"invalid_api_key\"}}");
        JSONObject body = new JSONObject(r.text());
        requests.add(body);
        if (body.optString("prompt").isBlank()) return StubServer.Response.json(422, "{\"detail\":\"prompt is required\"}");
        made.add(tune(body.getString("prompt"), body.optInt("music_length_ms", 30000), body.optBoolean("force_instrumental")));
        return new StubServer.Response(200, "audio/wav", made.get(made.size() - 1));
    }

    private synchronized StubServer.Response minimax(StubServer.Request r) throws Exception {
        if (!("Bearer " + key).equals(r.header("Authorization"))) return StubServer.Response.json(200, "{\"base_resp\":{\"status_code\":1004,\"status_msg\":\"login fail\"}}");
        JSONObject body = new JSONObject(r.text());
        requests.add(body);
        if (body.optString("prompt").isBlank()) return StubServer.Response.json(200, "{\"base_resp\":{\"status_code\":2013,\"status_msg\":\"invalid params\"}}");
        made.add(tune(body.getString("prompt"), 30000, body.optBoolean("is_instrumental")));
        JSONObject data = new JSONObject().put("audio", base + "/audio/" + (made.size() - 1)).put("status", 2);
        return StubServer.Response.json(200, new JSONObject().put("data", data)
                .put("base_resp", new JSONObject().put("status_code", 0).put("status_msg", "success")).toString());
    }

    /** 16 kHz mono 16-bit WAV: one note per prompt character (pentatonic, from its code), 100 ms each. */
    static byte[] tune(String prompt, int lengthMs, boolean instrumental) {
        int[] steps = {0, 2, 4, 7, 9};
        int notes = Math.max(1, Math.min(20, lengthMs / 100));
        ByteBuffer pcm = ByteBuffer.allocate(notes * 1600 * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int n = 0; n < notes; n++) {
            int c = prompt.charAt(n % prompt.length());
            double f = 220 * Math.pow(2, (steps[c % 5] + 12 * ((c / 5) % 2)) / 12.0);
            for (int i = 0; i < 1600; i++) {
                double t = i / 16000.0, v = Math.sin(2 * Math.PI * f * t) * 0.5 + (instrumental ? 0 : Math.sin(2 * Math.PI * 110 * t) * 0.2);
                pcm.putShort((short) (v * 32767));
            }
        }
        return wav(pcm.array());
    }

    static byte[] wav(byte[] pcm) {
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length + 36).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(h.array());
        out.writeBytes(pcm);
        return out.toByteArray();
    }
}
