/*
 * Runs one of three media-browser operations, chosen by kind: kind 0 hands a browser subscription
 * to BrowserHelper, kind 1 registers a subscription on the service side, and any other kind
 * answers a custom action. The Object fields are reused and cast differently per kind, so each
 * constructor must fill them in the layout that run expects. The service-side branches find the
 * caller's ClientConnection by its Messenger's binder in ServiceImpl.connections. They set
 * ServiceImpl.currentConnection only while the callback runs and clear it afterwards. An unknown
 * binder only logs a warning.
 */
package app.music;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.bundles.BundleUtils;
import app.ipc.ClientRecord;
import app.mediaservice.ChildrenResult;
import app.mediaservice.ClientConnection;
import app.mediaservice.ServiceImpl;
import app.records.SubscribeRecord;
import app.results.ResultCallback;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CancellableContinuation;

public final class ServiceTask implements Runnable {
    public final Object connection;
    /**
     * Selects the branch in run; the first constructor always sets 0, and the second takes it from
     * its int argument.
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
                BrowserHelper.subscribeBrowser(continuation, (Ref.ObjectRef) this.token, (MediaBrowser) this.connection, this.mediaId, (Ref.ObjectRef) this.options);
                return;
            }
            case 1: {
                Messenger messenger = (Messenger) ((ClientRecord) this.sender).ref;
                IBinder asBinder = messenger.getBinder();
                ClientRecord clientRecord = (ClientRecord) this.connection;
                ClientConnection clientConnection = (ClientConnection) ((ServiceImpl) clientRecord.ref).connections.get(asBinder);
                if (clientConnection != null) {
                    ServiceImpl serviceImpl = (ServiceImpl) clientRecord.ref;
                    String str = this.mediaId;
                    List list = (List) clientConnection.subscriptions.get(str);
                    // A missing list starts empty and is stored back with put once the new record
                    // is added, which is what creates the entry on a first subscription.
                    if (list == null) {
                        list = new ArrayList();
                    }
                    // Reaching the end of the list without a match is the only path that adds a
                    // record, so any match returns without adding a duplicate or loading children
                    // again.
                    Iterator it = list.iterator();
                    while (true) {
                        boolean hasNext = it.hasNext();
                        IBinder binder = (IBinder) this.token;
                        Bundle bundle = (Bundle) this.options;
                        if (!hasNext) {
                            // The new record pairs the caller's callback binder with its options.
                            list.add(new SubscribeRecord(binder, bundle));
                            clientConnection.subscriptions.put(str, list);
                            ChildrenResult childrenResult = new ChildrenResult(serviceImpl, str, clientConnection, str, bundle);
                            serviceImpl.currentConnection = clientConnection;
                            // flags becomes 1 only when options were supplied; send() runs in both
                            // cases with currentConnection set to this client.
                            if (bundle == null) {
                                childrenResult.send();
                            } else {
                                childrenResult.flags = 1;
                                childrenResult.send();
                            }
                            serviceImpl.currentConnection = null;
                            // The result must have been marked completed during send(); otherwise
                            // an IllegalStateException names the package and id, and
                            // currentConnection has already been reset.
                            if (!childrenResult.completed) {
                                throw new IllegalStateException("onLoadChildren must call detach() or sendResult() before returning for package=" + clientConnection.packageName + " id=" + str);
                            }
                            serviceImpl.currentConnection = null;
                            return;
                        }
                        SubscribeRecord subscribeRecord = (SubscribeRecord) it.next();
                        // Only a record from the same callback binder, compared by identity, can
                        // match. Options match when they are the same object, when both lack page
                        // and page size (a null bundle counts as lacking them), or when both page
                        // values and both page-size values are equal. For example, an existing
                        // page 2 size 10 against a new page 2 size 10 returns, while a new page 3
                        // keeps scanning and is added.
                        if (binder == subscribeRecord.binder) {
                            Bundle existing = (Bundle) subscribeRecord.options;
                            if (bundle == existing) {
                                return;
                            }
                            if (bundle == null) {
                                BundleUtils.ensureLoader(existing);
                                if (existing.getInt("android.media.browse.extra.PAGE", -1) == -1 && existing.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1) {
                                    return;
                                }
                            } else if (existing == null
                                    ? bundle.getInt("android.media.browse.extra.PAGE", -1) == -1
                                    && bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
                                    : bundle.getInt("android.media.browse.extra.PAGE", -1) == existing.getInt("android.media.browse.extra.PAGE", -1)
                                    && bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) == existing.getInt("android.media.browse.extra.PAGE_SIZE", -1)) {
                                // Same page already subscribed for this callback.
                                return;
                            }
                        }
                    }
                }
                // Reached only when the caller's binder has no registered connection.
                Log.w("MBServiceCompat", "addSubscription for callback that isn't registered id=" + this.mediaId);
                return;
            }
            default: {
                Messenger messenger2 = (Messenger) ((ClientRecord) this.sender).ref;
                IBinder asBinder2 = messenger2.getBinder();
                ClientRecord clientRecord2 = (ClientRecord) this.connection;
                ClientConnection clientConnection2 = (ClientConnection) ((ServiceImpl) clientRecord2.ref).connections.get(asBinder2);
                // Default layout: mediaId is the action name, token is the extras Bundle and
                // options is the ResultCallback.
                Bundle bundle = (Bundle) this.token;
                if (clientConnection2 != null) {
                    ServiceImpl serviceImpl2 = (ServiceImpl) clientRecord2.ref;
                    serviceImpl2.currentConnection = clientConnection2;
                    ResultCallback result = (ResultCallback) this.options;
                    if (bundle == null) {
                        bundle = Bundle.EMPTY;
                    }
                    // The callback is always answered with code -1 and a null bundle; the extras
                    // are not passed to it.
                    result.sendResult(-1, null);
                    serviceImpl2.currentConnection = null;
                    return;
                }
                Log.w("MBServiceCompat", "sendCustomAction for callback that isn't registered action=" + this.mediaId + ", extras=" + bundle);
                return;
            }
        }
    }

    /**
     * Layout for kind 1 and the default: connection holds the ClientRecord whose ref is the
     * ServiceImpl, sender the ClientRecord whose ref is the caller's Messenger, token and options
     * the per-kind values.
     */
    public ServiceTask(ClientRecord clientRecord, ClientRecord clientRecord2, String str, Object obj, Parcelable parcelable, int i) {
        this.kind = i;
        this.connection = clientRecord;
        this.sender = clientRecord2;
        this.mediaId = str;
        this.token = obj;
        this.options = parcelable;
    }
}
