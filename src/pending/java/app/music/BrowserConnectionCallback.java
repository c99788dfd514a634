/*
 * Relays MediaBrowser connection results to a BrowserConnector, handing it either the connected
 * browser or null. The browser sits in a shared ObjectRef that must be filled before onConnected
 * fires. The BooleanRef records a failure for whoever created the callback.
 */
package app.music;

import android.media.browse.MediaBrowser;
import async.BrowserConnector;
import internal.BooleanRef;
import internal.Intrinsics;
import internal.ObjectRef;

public final class BrowserConnectionCallback extends android.media.browse.MediaBrowser.ConnectionCallback {
    public final BrowserConnector host;
    public final ObjectRef browser;
    public final BooleanRef state;

    public BrowserConnectionCallback(BrowserConnector browserconnector, ObjectRef browser, BooleanRef state) {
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
            host.setBrowser((MediaBrowser) obj);
            return;
        }
    }

    @Override
    public final void onConnectionFailed() {
        // The failure flag is set even when host is no longer active.
        state.element = true;
        if (host.isActive()) {
            host.setBrowser(null);
            return;
        }
    }
}
