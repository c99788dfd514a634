/*
 * Stand-in for ACRCloud's identify endpoint: POST /v1/identify, a multipart form with sample,
 * access_key, sample_bytes, timestamp, signature, data_type and signature_version. It checks the
 * form really: the access key is known, sample_bytes is the sample's length, and the signature is
 * the Base64 HMAC-SHA1, under that key's secret, of "POST\n/v1/identify\n" + key + "\n" + data_type +
 * "\n" + signature_version + "\n" + timestamp (else status 3001 / 3014 / 3006). No fingerprinting runs:
 * the guesses are computed from the sample, a 16-bit mono WAV: its pitch (zero crossings) ranks a
 * small catalogue by closeness; the two nearest come back as "music" (scores 0-100), the three
 * nearest as "humming" (scores 0-1). A silent sample gets 1001 (no result).
 */
package stubs;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AcrCloudStub {
    /** title, artist, the pitch (Hz) the song is known by. */
    public static final String[][] CATALOGUE = {
            {"小幸运", "田馥甄", "262"}, {"晴天", "周杰伦", "330"}, {"后来", "刘若英", "392"},
            {"平凡之路", "朴树", "440"}, {"夜空中最亮的星", "逃跑计划", "523"}, {"起风了", "买辣椒也用券", "659"}};
    public final String key;
    public final String secret;
    /** The titles of the last answer's guesses, music first. */
    public final List<String> answered = new ArrayList<>();

    public AcrCloudStub(String key, String secret) {
        this.key = key;
        this.secret = secret;
    }

    /** acrHost is server.url() (the app strips the scheme). */
    public AcrCloudStub on(StubServer server) {
        server.route("/v1/identify", this::identify);
        return this;
    }

    private static StubServer.Response status(int code, String msg) {
        return StubServer.Response.json(200, "{\"status\":{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"version\":\"1.0\"}}");
    }

    private synchronized StubServer.Response identify(StubServer.Request r) throws Exception {
        Map<String, byte[]> form = multipart(r.header("Content-Type"), r.body);
        String accessKey = text(form, "access_key");
        if (!r.method.equals("POST") || !key.equals(accessKey)) return status(3001, "Missing/Invalid Access Key");
        String toSign = "POST\n/v1/identify\n" + accessKey + "\n" + text(form, "data_type") + "\n" + text(form, "signature_version") + "\n" + text(form, "timestamp");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String expected = Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
        if (!expected.equals(text(form, "signature"))) return status(3014, "Invalid signature");
        byte[] sample = form.get("sample");
        if (sample == null || sample.length < 44 || !String.valueOf(sample.length).equals(text(form, "sample_bytes"))) return status(3006, "Invalid arguments");
        ByteBuffer pcm = ByteBuffer.wrap(sample, 44, sample.length - 44).order(ByteOrder.LITTLE_ENDIAN);
        int n = 0, crossings = 0;
        short last = 0;
        while (pcm.remaining() >= 2) {
            short s = pcm.getShort();
            if (n++ > 0 && (last < 0) != (s < 0) && s != 0) crossings++;
            if (s != 0) last = s;
        }
        answered.clear();
        if (crossings == 0) return status(1001, "No result");
        double pitch = crossings * 16000.0 / n / 2;
        List<String[]> ranked = new ArrayList<>(List.of(CATALOGUE));
        ranked.sort(Comparator.comparingDouble(s -> Math.abs(Double.parseDouble(s[2]) - pitch)));
        JSONArray music = new JSONArray(), humming = new JSONArray();
        for (int i = 0; i < 3; i++) {
            double closeness = Math.max(0, 1 - Math.abs(Double.parseDouble(ranked.get(i)[2]) - pitch) / pitch);
            JSONObject song = new JSONObject().put("title", ranked.get(i)[0]).put("artists", new JSONArray().put(new JSONObject().put("name", ranked.get(i)[1])));
            if (i < 2) music.put(new JSONObject(song.toString()).put("score", String.valueOf((int) (closeness * 100))));
            humming.put(song.put("score", String.format(java.util.Locale.ROOT, "%.2f", closeness * 0.9)));
            if (i < 2) answered.add(ranked.get(i)[0]);
        }
        answered.add(ranked.get(2)[0]);
        return StubServer.Response.json(200, new JSONObject().put("status", new JSONObject().put("code", 0).put("msg", "Success"))
                .put("metadata", new JSONObject().put("music", music).put("humming", humming)).toString());
    }

    private static String text(Map<String, byte[]> form, String name) {
        byte[] v = form.get(name);
        return v == null ? "" : new String(v, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, byte[]> multipart(String type, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        if (type == null || !type.contains("boundary=")) return parts;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + type.substring(type.indexOf("boundary=") + 9).trim())) {
            int head = part.indexOf("\r\n\r\n");
            int at = part.indexOf("name=\"");
            if (head < 0 || at < 0 || at > head) continue;
            String name = part.substring(at + 6, part.indexOf('"', at + 6));
            parts.put(name, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
