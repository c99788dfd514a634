/*
 * Turns MediaBrowser subscription results for one parent into calls on LibraryManager, passing
 * along the shared refs, the host, the browser and the resume holder. Both onChildrenLoaded
 * overloads go to loadChildren and both onError overloads go to reportError, so results with or
 * without options are handled alike. The parentId stored at construction is always the one passed
 * on, never the one named in the callback.
 */
package app.music;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CancellableContinuation;

import java.util.List;

public final class SubscriptionCallback extends android.media.browse.MediaBrowser.SubscriptionCallback {
    public final ObjectRef onLoaded;
    public final BooleanRef onFailed;
    public final CancellableContinuation host;
    public final MediaBrowser browser;
    public final String parentId;
    public final ObjectRef resume;

    /**
     * onLoaded, onFailed and resume are reference holders, so the creator and LibraryManager work
     * with the same objects.
     */
    public SubscriptionCallback(ObjectRef onLoaded, BooleanRef onFailed, CancellableContinuation host, MediaBrowser browser, String parentId, ObjectRef resume) {
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
        this.host = host;
        this.browser = browser;
        this.parentId = parentId;
        this.resume = resume;
    }

    @Override
    public final void onChildrenLoaded(String parentId, List children) {
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        Intrinsics.checkNotNullParameter(children, "children");
        LibraryManager.
loadChildren(onLoaded, onFailed, host, browser, this.parentId, resume, children);
    }

    @Override
    public final void onError(String parentId) {
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        // reportError receives no onFailed flag, unlike loadChildren.
        LibraryManager.
reportError(host, onLoaded, browser, this.parentId, resume);
    }

    @Override
    public final void onChildrenLoaded(String parentId, List children, Bundle options) {
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        Intrinsics.checkNotNullParameter(children, "children");
        // The options Bundle must be non-null, but it is not passed on.
        Intrinsics.checkNotNullParameter(options, "options");
        LibraryManager.
loadChildren(onLoaded, onFailed, host, browser, this.parentId, resume, children);
    }

    @Override
    public final void onError(String parentId, Bundle options) {
              Intrinsics.checkNotNullParameter(parentId, "parentId");
              Intrinsics.checkNotNullParameter(options, "options");
              LibraryManager.
reportError(host, onLoaded, browser, this.parentId, resume);
    }
}
