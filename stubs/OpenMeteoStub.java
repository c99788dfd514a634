/*
 * Stand-in for the Open-Meteo forecast API: GET /v1/forecast?latitude=..&longitude=..&current=a,b,c.
 * It holds a small local table of weather stations (position, WMO weather code, temperature) and
 * answers with the nearest station's current weather, only the fields the "current" parameter asks
 * for; is_day is worked out from the UTC time and the longitude (local solar hour 6 to 18).
 * Coordinates that are missing or out of range get Open-Meteo's 400 error.
 */
package stubs;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class OpenMeteoStub {
    private final List<double[]> stations = new ArrayList<>();

    /** Adds a station: its position, WMO weather code and temperature in °C. */
    public OpenMeteoStub station(double lat, double lon, int weatherCode, double temperature) {
        stations.add(new double[]{lat, lon, weatherCode, temperature});
        return this;
    }

    /** Registers /v1/forecast; the app's weatherBase is server.url(). */
    public OpenMeteoStub on(StubServer server) {
        server.route("/v1/forecast", this::answer);
        return this;
    }

    private StubServer.Response answer(StubServer.Request r) throws Exception {
        Map<String, String> q = new HashMap<>();
        for (String kv : (r.query == null ? "" : r.query).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        double lat, lon;
        try {
            lat = Double.parseDouble(q.get("latitude"));
            lon = Double.parseDouble(q.get("longitude"));
        } catch (RuntimeException e) {
            return StubServer.Response.json(400, "{\"error\":true,\"reason\":\"Parameter 'latitude' and 'longitude' must be numbers\"}");
        }
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180 || stations.isEmpty()) {
            return StubServer.Response.json(400, "{\"error\":true,\"reason\":\"Latitude must be in range of -90 to 90°.\"}");
        }
        double[] best = stations.get(0);
        for (double[] s : stations) {
            if (dist(s, lat, lon) < dist(best, lat, lon)) best = s;
        }
        double solarHour = ((System.currentTimeMillis() / 3600000.0) % 24 + lon / 15 + 24) % 24;
        Map<String, Object> values = new HashMap<>();
        values.put("temperature_2m", best[3]);
        values.put("weather_code", (int) best[2]);
        values.put("is_day", solarHour >= 6 && solarHour < 18 ? 1 : 0);
        JSONObject current = new JSONObject().put("time", System.currentTimeMillis() / 1000).put("interval", 900);
        for (String field : q.getOrDefault("current", "").split(",")) {
            if (values.containsKey(field)) current.put(field, values.get(field));
        }
        return StubServer.Response.json(200, new JSONObject().put("latitude", best[0]).put("longitude", best[1])
                .put("current", current).toString());
    }

    private static double dist(double[] s, double lat, double lon) {
        return (s[0] - lat) * (s[0] - lat) + (s[1] - lon) * (s[1] - lon);
    }
}
