/*
 * Runnable that unsubscribes a MediaBrowser from one media id, reading the callback from a shared
 * Ref.ObjectRef only when run, so whichever callback is stored there at that moment is removed.
 */
package app.music;

import android.media.browse.MediaBrowser;

import kotlin.jvm.internal.Ref;

public final class UnsubscribeTask implements Runnable {
    public final MediaBrowser browser;
    public final String mediaId;
    public final Ref.ObjectRef callback;

    public UnsubscribeTask(MediaBrowser mediaBrowser, String str, Ref.ObjectRef objectRef) {
        this.browser = mediaBrowser;
        this.mediaId = str;
        this.callback = objectRef;
    }

    @Override
    public final void run() {
        try {
            // Any failure here, including a failed cast of the stored element, is caught and
            // dropped, so run never throws.
            this.browser.unsubscribe(this.mediaId, (MediaBrowser.SubscriptionCallback) this.callback.element);
        } catch (Throwable th) {
        }
    }
}
