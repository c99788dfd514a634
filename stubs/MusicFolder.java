/*
 * Stand-in data for the media-server stand-ins (Subsonic, Jellyfin, WebDAV): a small music folder
 * on disk. Each top-level folder is a playlist; each file is named "Artist - Title.ext" and holds
 * generated audio bytes (a short silent WAV). A track's id is a hash of its path under the root.
 * Covers are PNG images drawn in a colour taken from the id, at the size asked for.
 */
package stubs;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;

public final class MusicFolder {
    public static final class Track {
        public final String id, title, artist, folder, path;
        public final File file;

        Track(File root, File file) {
            this.file = file;
            this.path = root.toPath().relativize(file.toPath()).toString().replace('\\', '/');
            this.id = Integer.toHexString(path.hashCode());
            String base = file.getName().substring(0, file.getName().lastIndexOf('.'));
            String[] parts = base.split(" - ", 2);
            this.artist = parts.length == 2 ? parts[0] : "";
            this.title = parts.length == 2 ? parts[1] : base;
            this.folder = file.getParentFile().equals(root) ? "" : file.getParentFile().getName();
        }

        /** Seconds of audio, from the WAV data length (8 kHz, 8-bit mono). */
        public long seconds() {
            return Math.max(1, (file.length() - 44) / 8000);
        }
    }

    public final File root;

    public MusicFolder(File root) {
        this.root = root;
    }

    /** Writes each "folder/Artist - Title.ext" under root as a few seconds of silent WAV. */
    public static MusicFolder create(File root, String... paths) throws IOException {
        for (String p : paths) {
            File f = new File(root, p);
            f.getParentFile().mkdirs();
            int seconds = 1 + Math.abs(p.hashCode()) % 4;
            Files.write(f.toPath(), wav(seconds));
        }
        return new MusicFolder(root);
    }

    static byte[] wav(int seconds) {
        int n = 8000 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }

    public List<Track> tracks() {
        List<Track> out = new ArrayList<>();
        walk(root, out);
        return out;
    }

    private void walk(File dir, List<Track> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) walk(f, out);
            else if (f.getName().contains(".")) out.add(new Track(root, f));
        }
    }

    /** The top-level folders, i.e. the playlists. */
    public List<String> folders() {
        List<String> out = new ArrayList<>();
        File[] files = root.listFiles(File::isDirectory);
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) out.add(f.getName());
        }
        return out;
    }

    public List<Track> inFolder(String folder) {
        List<Track> out = new ArrayList<>();
        for (Track t : tracks()) if (t.folder.equals(folder)) out.add(t);
        return out;
    }

    public Track byId(String id) {
        for (Track t : tracks()) if (t.id.equals(id)) return t;
        return null;
    }

    /** Tracks whose title or artist contains the query (ignoring case); all for an empty query. */
    public List<Track> search(String query) {
        String q = query == null ? "" : query.toLowerCase();
        List<Track> out = new ArrayList<>();
        for (Track t : tracks()) if (t.title.toLowerCase().contains(q) || t.artist.toLowerCase().contains(q)) out.add(t);
        return out;
    }

    /** A size x size PNG in a colour computed from key. */
    public static byte[] cover(String key, int size) throws IOException {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(key.hashCode() & 0xffffff));
        g.fillRect(0, 0, size, size);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Query parameters of a raw query string, decoded. */
    public static java.util.Map<String, String> params(String rawQuery) {
        java.util.Map<String, String> m = new java.util.HashMap<>();
        if (rawQuery == null) return m;
        for (String kv : rawQuery.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            m.put(java.net.URLDecoder.decode(k, java.nio.charset.StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(v, java.nio.charset.StandardCharsets.UTF_8));
        }
        return m;
    }
}
