/*
 * Loads a cover URL as a 256-size bitmap, suspending until done.
 */
package app.music

import android.graphics.Bitmap

internal suspend fun diaryRequest(coverUrl: String): Bitmap? =
    BitmapLoader.loadBitmap(coverUrl, maxDp = 256)
