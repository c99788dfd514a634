/*
 * Stand-in plumbing: a small HTTP server on 127.0.0.1 (JDK HttpServer) that the service stand-ins
 * in this folder answer through. Each route gets the request and returns a status, a content type
 * and a body. Tests and the start command point the app's base-URL settings at url().
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public final class StubServer implements AutoCloseable {
    /** One request as a route sees it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Request(HttpExchange ex, byte[] body) {
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath();
            this.query = ex.getRequestURI().getRawQuery();
            this.headers = ex.getRequestHeaders();
            this.body = body;
        }

        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** A route's answer. */
    public static final class Response {
        public final int code;
        public final String type;
        public final byte[] body;

        public Response(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        public static Response json(int code, String json) {
            return new Response(code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Route {
        Response answer(Request request) throws Exception;
    }

    private final HttpServer server;

    public StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
    }

    /** Answers every request whose path starts with prefix. */
    public StubServer route(String prefix, Route route) {
        server.createContext(prefix, ex -> {
            try {
                Response r = route.answer(new Request(ex, ex.getRequestBody().readAllBytes()));
                ex.getResponseHeaders().set("Content-Type", r.type);
                ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(r.body);
                }
            } catch (Exception e) {
                byte[] msg = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, msg.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(msg);
                }
            } finally {
                ex.close();
            }
        });
        return this;
    }

    /** http://127.0.0.1:<port> */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
