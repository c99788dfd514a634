/*
 * Relays MediaBrowser connection results to a BrowserConnector, handing it either the connected
 * browser or null. The browser sits in a shared ObjectRef that must be filled before onConnected
 * fires. The BooleanRef records a failure for whoever created the callback.
 */
package app.music;

import android.media.browse.MediaBrowser;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CancellableContinuation;

public final class BrowserConnectionCallback extends android.media.browse.MediaBrowser.ConnectionCallback {
    public final CancellableContinuation host;
    public final ObjectRef browser;
    public final BooleanRef state;

    public BrowserConnectionCallback(CancellableContinuation browserconnector, ObjectRef browser, BooleanRef state) {
        this.host = browserconnector;
        this.browser = browser;
        this.state = state;
    }

    @Override
    public final void onConnected() {
        // Results that arrive after host is no longer active are dropped.
        if (host.isActive()) {
            Object obj = browser.element;
            // An unset browser reference is reported as an uninitialized property named b.
            if (obj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            host.resumeWith((MediaBrowser) obj);
            return;
        }
    }

    @Override
    public final void onConnectionFailed() {
        // The failure flag is set even when host is no longer active.
        state.element = true;
        if (host.isActive()) {
            host.resumeWith(null);

            return;
        }
    }
}
