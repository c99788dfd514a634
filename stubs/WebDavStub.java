/*
 * Stand-in for a WebDAV server over a MusicFolder, mounted at {prefix}: PROPFIND (Depth 0 or 1)
 * answers 207 Multi-Status listing the folder and its children (hrefs percent-encoded, folders as
 * <d:collection/>), GET returns a file's bytes. Basic auth is checked on every request (401).
 */
package stubs;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

public final class WebDavStub {
    private final MusicFolder music;
    private final String basic;
    private String prefix;

    public WebDavStub(MusicFolder music, String user, String pass) {
        this.music = music;
        this.basic = "Basic " + Base64.getEncoder().encodeToString((user + ":" + pass).getBytes(StandardCharsets.UTF_8));
    }

    public WebDavStub on(StubServer server, String prefix) {
        this.prefix = prefix;
        server.route(prefix, this::answer);
        return this;
    }

    private StubServer.Response answer(StubServer.Request r) throws Exception {
        if (!basic.equals(r.header("Authorization"))) return new StubServer.Response(401, "text/plain", new byte[0]);
        String rel = r.path.substring(prefix.length());
        File f = new File(music.root, rel);
        if (!f.exists() || !f.getCanonicalPath().startsWith(music.root.getCanonicalPath())) return new StubServer.Response(404, "text/plain", new byte[0]);
        if (r.method.equals("GET")) {
            if (f.isDirectory()) return new StubServer.Response(405, "text/plain", new byte[0]);
            return new StubServer.Response(200, "application/octet-stream", Files.readAllBytes(f.toPath()));
        }
        if (!r.method.equals("PROPFIND")) return new StubServer.Response(405, "text/plain", new byte[0]);
        // The PROPFIND request body is ignored, so only resourcetype and getcontentlength are ever
        // returned.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><d:multistatus xmlns:d=\"DAV:\">");
        entry(xml, f);
        // A missing Depth header is treated as Depth 1 here, while RFC 4918 treats a PROPFIND
        // without Depth as infinity.
        if (f.isDirectory() && !"0".equals(r.header("Depth"))) {
            File[] children = f.listFiles();
            Arrays.sort(children);
            for (File c : children) entry(xml, c);
        }
        xml.append("</d:multistatus>");
        return new StubServer.Response(207, "application/xml; charset=utf-8", xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void entry(StringBuilder xml, File f) throws Exception {
        String rel = music.root.toPath().relativize(f.toPath()).toString().replace('\\', '/');
        String href = new URI(null, null, prefix + "/" + rel + (f.isDirectory() && !rel.isEmpty() ? "/" : ""), null).toASCIIString();
        xml.append("<d:response><d:href>").append(href).append("</d:href><d:propstat><d:prop><d:resourcetype>")
                .append(f.isDirectory() ? "<d:collection/>" : "").append("</d:resourcetype>")
                .append(f.isDirectory() ? "" : "<d:getcontentlength>" + f.length() + "</d:getcontentlength>")
                .append("</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>");
    }
}
