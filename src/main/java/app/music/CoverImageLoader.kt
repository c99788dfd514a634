/*
 * Produces a coroutine body that finds a cover bitmap through three tiers: the memory cache by
 * key, then a file in BitmapLoader.cacheDir, then a download down-sampled to about the requested size.
 * Whatever it finds is put in the memory cache, and any failure yields null.
 */
package app.music

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** 取封面：先查内存缓存，再查磁盘缓存，最后下载并按目标尺寸缩采样。失败返回 null。 */
internal fun coverLoadTask(key: String, url: String, size: Int): suspend CoroutineScope.() -> Bitmap? = load@{
    var bitmap: Bitmap? = BitmapLoader.memoryCache.get(key)
    if (bitmap != null) return@load bitmap
    // The file name joins the key's hash in hex with the key's length, which lowers the chance of
    // two keys sharing one file.
    val file = BitmapLoader.cacheDir?.let { File(it, Integer.toHexString(key.hashCode()) + "_" + key.length) }
    if (file != null && file.exists()) bitmap = BitmapFactory.decodeFile(file.path)
    if (bitmap == null) {
        bitmap = try {
            // 网易云图片地址带上 param 参数，让服务器按尺寸出图
            val sized = if (url.contains("music.126.net")) "$url?param=${size}y$size" else url
            val connection = URL(sized).openConnection() as HttpURLConnection
            connection.connectTimeout = 8000
            connection.readTimeout = 10000
            try {
                if (connection.responseCode != 200) {
                    null
                } else {
                    val bytes = connection.inputStream.readBytes()
                    val bounds = BitmapFactory.Options()
                    var sample = 1
                    bounds.inJustDecodeBounds = true
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
                    // 找不小于目标尺寸的最大 2 次幂缩采样
                    while (bounds.outWidth / (sample * 2) >= size) sample *= 2
                    val options = BitmapFactory.Options()
                    options.inSampleSize = sample
                    val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    // Bytes are written to disk only after a successful decode, so data that can't
                    // be decoded is never cached; a failed write is ignored.
                    if (decoded != null && file != null) {
                        runCatching { file.writeBytes(bytes) }
                    }
                    decoded
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Throwable) {
            null
        }
    }
    if (bitmap != null) BitmapLoader.memoryCache.put(key, bitmap)

    bitmap
}
