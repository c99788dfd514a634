/*
 * Runs a media-browser operation chosen by kind: kind 0 hands a browser subscription to
 * LibraryManager.subscribeBrowser on the thread it is posted to. The Object fields are cast per
 * kind, so the constructor fills them in the layout that run expects.
 */
package app.music;

import android.media.browse.MediaBrowser;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CancellableContinuation;

public final class ServiceTask implements Runnable {
    public final Object connection;
    /**
     * Selects the branch in run; the constructor always sets 0.
     */
    public final int kind;
    public final String mediaId;
    public final Object options;
    public final Object sender;
    public final Object token;

    /**
     * Kind 0 layout: sender is the continuation, token and options are ObjectRefs, connection is
     * the MediaBrowser.
     */
    public ServiceTask(CancellableContinuation continuation, Ref.ObjectRef objectRef, MediaBrowser mediaBrowser, String str, Ref.ObjectRef objectRef2) {
        this.kind = 0;
        this.sender = continuation;
        this.token = objectRef;
        this.connection = mediaBrowser;
        this.mediaId = str;
        this.options = objectRef2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CancellableContinuation continuation = (CancellableContinuation) this.sender;
                LibraryManager.subscribeBrowser(continuation, (Ref.ObjectRef) this.token, (MediaBrowser) this.connection, this.mediaId, (Ref.ObjectRef) this.options);
                return;
            }
            default:
                // Kinds 1 and 2 were androidx.media MediaBrowserServiceCompat internals merged in
                // here (subscription and custom-action handling of its private connection records);
                // this app serves no browser, so they are left out (README).
                return;
        }
    }
}
