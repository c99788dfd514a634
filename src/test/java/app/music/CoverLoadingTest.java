/*
 * Tests BitmapLoader's path through memory, disk and network. Before each test the disk cache
 * points at a new temporary directory and the static memory cache is emptied. load blocks on the
 * suspend loadBitmap, and NeteaseStub serves the image and records the paths it was asked for.
 */
package app.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import java.io.File;
import java.nio.file.Files;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.NeteaseStub;
import stubs.StubServer;

/** J27: covers load through the memory cache, then the disk cache, then a down-sampled download. */
@RunWith(RobolectricTestRunner.class)
public class CoverLoadingTest {
    private File dir;

    @Before
    public void freshCaches() throws Exception {
        dir = Files.createTempDirectory("art").toFile();
        // cacheDir is static, so each test gives it its own directory and can count the files
        // written there.
        BitmapLoader.cacheDir = dir;
        forgetMemory();
    }

    private static void forgetMemory() throws Exception {
        // memoryCache is a private static field, so reflection is the only way to reach it. After
        // evictAll, the next load must go to disk or the network.
        java.lang.reflect.Field f = BitmapLoader.class.getDeclaredField("memoryCache");
        f.setAccessible(true);
        ((BitmapCache) f.get(null)).evictAll();
    }

    private static Bitmap load(String url, int size) throws Exception {
        return (Bitmap) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> BitmapLoader.INSTANCE.loadBitmap(url, size, cont));
    }

    @Test
    public void aCoverComesFromMemoryThenDiskAfterOneDownload() throws Exception {
        StubServer server = new StubServer();
        NeteaseStub images = new NeteaseStub().on(server);
        String url = server.url() + "/img/186016.jpg";

        Bitmap first = load(url, 64);
        // 300 px down-sampled by the largest power of two that keeps it at least 64: 4.
        assertEquals(75, first.getWidth());
        // One download leaves exactly one file on disk.
        assertEquals(1, dir.listFiles().length);
        // The second load returns the very same Bitmap object from memory, and the stub saw
        // "/img/" only once.
        assertSame(first, load(url, 64));
        assertEquals(1, Collections.frequency(images.asked, "/img/"));

        server.close();
        forgetMemory();
        // With the server closed and memory cleared, only disk can answer. The bitmap it gives is
        // 300 px wide, not 75, so this path does not down-sample.
        assertEquals(300, load(url, 64).getWidth());
        // Another size is another entry, not on disk yet and not reachable now.
        assertNull(load(url, 128));
    }

    @Test
    public void aMissingCoverGivesNoneAndIsNotCached() throws Exception {
        StubServer server = new StubServer();
        new NeteaseStub().on(server);
        // A missing image gives null and leaves the disk cache empty.
        assertNull(load(server.url() + "/nothing.jpg", 64));
        assertEquals(0, dir.listFiles().length);
        server.close();
    }
}
