/*
 * Returns cover bitmaps from a memory cache when present, otherwise loads them on the IO
 * dispatcher with at most four loads running at once.
 */
package app.music

import android.graphics.Bitmap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

object BitmapLoader {
    @JvmField
    var cacheDir: File? = null
    internal val memoryCache = BitmapCache((Runtime.getRuntime().maxMemory() / 16).toInt())
    // at most four loads run at the same time
    private val limiter = Semaphore(4)

    suspend fun loadBitmap(url: String, maxDp: Int): Bitmap? {
        // A key such as "64:url" keeps each size of the same url as its own entry.
        val key = "$maxDp:$url"
        // A cache hit returns without taking a permit.
        memoryCache.get(key)?.let { return it }
        limiter.acquire()
        try {
            return withContext(Dispatchers.IO, coverLoadTask(key, url, maxDp))

        } finally { limiter.release() }
    }
}
