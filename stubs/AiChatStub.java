/*
 * Stand-in for an OpenAI-compatible chat service: POST {base}/chat/completions with a bearer key.
 * No language model runs here; the answer is computed from the request. A prompt that asks for
 * song picks ("songs" in the system prompt) gets the candidate ids whose title or artist the user
 * named, else the first three; one that asks for [v,e] tags gets values derived from each title;
 * one that asks for a song draft gets a title and prompt made from the user's words; any other
 * prompt gets a short line quoting the user. Every request is kept for inspection.
 */
package stubs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AiChatStub {
    public final String key;
    /** The bodies received, oldest first. */
    public final List<JSONObject> requests = new ArrayList<>();

    public AiChatStub(String key) {
        this.key = key;
    }

    /** Registers /v1/chat/completions; the app's aiBase is server.url() + "/v1". */
    public AiChatStub on(StubServer server) {
        server.route("/v1/chat/completions", this::answer);
        return this;
    }

    private synchronized StubServer.Response answer(StubServer.Request r) throws Exception {
        if (!("Bearer " + key).equals(r.header("Authorization"))) {
            return StubServer.Response.json(401, "{\"error\":{\"message\":\"Incorrect API key provided\",\"type\":\"invalid_request_error\"}}");
        }
        JSONObject body = new JSONObject(r.text());
        requests.add(body);
        JSONArray messages = body.getJSONArray("messages");
        String system = messages.getJSONObject(0).getString("content");
        String user = messages.getJSONObject(messages.length() - 1).getString("content");
        JSONObject message = new JSONObject().put("role", "assistant").put("content", reply(system, user));
        JSONObject choice = new JSONObject().put("index", 0).put("message", message).put("finish_reason", "stop");
        return StubServer.Response.json(200, new JSONObject().put("id", "stub-" + requests.size())
                .put("model", body.optString("model")).put("choices", new JSONArray().put(choice)).toString());
    }

    static String reply(String system, String user) throws Exception {
        if (system.contains("\"songs\"")) {
            String said = user.contains("用户说：") ? user.substring(user.lastIndexOf("用户说：") + 4) : user;
            JSONArray picked = new JSONArray();
            JSONArray first = new JSONArray();
            for (String line : user.split("\n")) {
                String[] f = line.split("\\|");
                if (f.length < 3 || !f[0].matches("-?\\d+")) continue;
                if (first.length() < 3) first.put(Long.parseLong(f[0]));
                if ((!f[1].isEmpty() && said.contains(f[1])) || (!f[2].isEmpty() && said.contains(f[2]))) picked.put(Long.parseLong(f[0]));
            }
            JSONArray songs = picked.length() > 0 ? picked : first;
            return new JSONObject().put("reply", "给你挑了 " + songs.length() + " 首").put("songs", songs).toString();
        }
        if (system.contains("[v,e]")) {
            JSONObject tags = new JSONObject();
            for (String line : user.split("\n")) {
                String[] f = line.split("\t");
                if (f.length < 2) continue;
                double[] ve = tag(f[1]);
                tags.put(f[0], new JSONArray().put(ve[0]).put(ve[1]));
            }
            return tags.toString();
        }
        if (system.contains("\"title\"") && system.contains("\"prompt\"")) {
            String said = user.contains("用户说：") ? user.substring(user.lastIndexOf("用户说：") + 4) : user;
            String title = said.length() > 8 ? said.substring(0, 8) : said;
            return new JSONObject().put("title", title).put("prompt", "a song about " + said).toString();
        }
        return "听到了：" + (user.length() > 20 ? user.substring(user.length() - 20) : user);
    }

    /** The [v,e] tag answered for a title: two hundredths taken from its hash. */
    public static double[] tag(String title) {
        int h = Math.abs(title.hashCode());
        return new double[] {(h % 100) / 100.0, ((h / 100) % 100) / 100.0};
    }
}
