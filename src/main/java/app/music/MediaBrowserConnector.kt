/*
 * Suspends while a MediaBrowser connects to the given service. The continuation is handed to the
 * connection callback, and cancellation goes to an error handler.
 */
package app.music

import android.content.ComponentName
import android.content.Context
import android.media.browse.MediaBrowser
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

class MediaBrowserConnector(
    private val context: Context,
    private val serviceInfo: android.content.pm.ServiceInfo,
    private val callback: Ref.BooleanRef,

)  {
    suspend fun run(): Any? = suspendCancellableCoroutine { cont ->
        val browserRef = Ref.ObjectRef<MediaBrowser>()
        browserRef.element = MediaBrowser(
            context,
            ComponentName(serviceInfo.packageName, serviceInfo.name),
            BrowserConnectionCallback(cont, browserRef, callback),
            null
        )
        // Registered before connect so that a cancellation during connecting still reaches the
        // browser.
        cont.invokeOnCancellation(ErrorHandler(browserRef) as (Throwable?) -> Unit)

        browserRef.element.connect()
    }
}
