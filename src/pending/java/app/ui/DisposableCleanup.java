/*
 * Undoes one registration when a composition effect is disposed, with kind choosing how owner and
 * extra are used. Most kinds remove a listener, child, key or component callback from the owner.
 * Kind 8 adds extra to a bundle's items. The last kind passes a pending value to a handler and
 * clears it.
 */
package app.ui;

import androidx.compose.runtime.MutableState;





import android.content.Context;
import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import config.ConfigCallbacks;
import config.DensityCallbacks;
import interaction.Listener2;
import interaction.Value;
import interaction.Value2;
import layout.Wrapper;
import pending.Bundle;
import registry.Entry;
import registry.Holder;
import registry.Host;
import registry.Key;
import registry.Listener1;
import registry.Registry;
import runtime.DisposableEffectResult;
import views.ViewInsets;
import views.ViewState;

public final class DisposableCleanup implements DisposableEffectResult {
    public final Object extra;
    public final int kind;
    public final Object owner;

    public DisposableCleanup(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
    }

    @Override // runtime.DisposableEffectResult
    public final void dispose() {
        Object obj3 = this.extra;
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                ((LifecycleOwner) obj).getLifecycle().removeObserver((LifecycleResumeObserver) obj3);
                break;
            case 1:
                ((Registry) obj).observers.unregister((Listener1) obj3);
                break;
            case 2:
                ((Host) obj).children.remove((Host) obj3);
                break;
            case 3:
                Host host = (Host) obj;
                // A key is removed only when the holder's state currently holds an entry. A null
                // entry leaves the host unchanged.
                Entry entry = (Entry) ((Holder) obj3).state.getValue();
                if (entry != null) {
                    host.keys.remove(entry.key);
                }
                break;
            case 4:
                ((Host) obj).keys.remove((Key) obj3);
                break;
            case 5:
                Wrapper u_ = (Wrapper) obj;
                // The wrapper is shared across effects. Each dispose lowers refCount, and only the
                // one that reaches 0 detaches the view's listener, callback and attach listener.
                // For example, going from 2 to 1 leaves them in place.
                if (--u_.refCount == 0) {
                    int i3 = ViewState.version;
                    View view = (View) obj3;
                    ViewInsets.setListener(view, null);
                    ViewState.setCallback(view, null);
                    view.removeOnAttachStateChangeListener(u_.attachListener);
                }
                break;
            case 6:
                ((Context) obj).getApplicationContext().unregisterComponentCallbacks((ConfigCallbacks) obj3);
                break;
            case 7:
                ((Context) obj).getApplicationContext().unregisterComponentCallbacks((DensityCallbacks) obj3);
                break;
            case 8:
                ((Bundle) obj).items.add(obj3);
                break;
            default:
                MutableState state = (MutableState) obj;
                Value value = (Value) state.getValue();
                // A stored value is wrapped and emitted to the handler if one exists, and the
                // state is then cleared. A second dispose therefore finds null and emits nothing.
                if (value != null) {
                    Value2 value2 = new Value2(value);
                    Listener2 handler = (Listener2) obj3;
                    if (handler != null) {
                        handler.emit(value2);
                    }
                    state.setValue(null);
                }
                break;
        }
    }
}
