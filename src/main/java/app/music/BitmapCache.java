/*
 * An LruCache of string-keyed bitmaps whose capacity counts bytes, because sizeOf reports each
 * bitmap's byte count.
 */
package app.music;

import android.graphics.Bitmap;
import android.util.LruCache;

/** 让 [LruCache] 按位图的字节数计算大小。 */
public final class BitmapCache extends LruCache<String, Bitmap> {

    @Override
    public final int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }

    public BitmapCache(int maxSize) {
        super(maxSize);
    }
}
