/*
 * Runnable that disconnects the MediaBrowser held in the ref, for a connection that was cancelled
 * or timed out. kind is the merge id its creator passes (1); this is the only kind.
 */
package app.music;

import android.media.browse.MediaBrowser;

import kotlin.jvm.internal.Ref;

public final class ShowErrorTask implements Runnable {
    public final Ref.ObjectRef ref;
    public final int kind;

    public ShowErrorTask(Ref.ObjectRef ref, int kind) {
        this.ref = ref;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            ((MediaBrowser) this.ref.element).disconnect();
        } catch (Throwable th) {
        }
    }
}
