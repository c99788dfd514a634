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
import android.content.ComponentCallbacks;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableCleanup implements DisposableEffectResult {
    public final Object extra;
    public final int kind;
    public final Object owner;

    public DisposableCleanup(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        Object obj3 = this.extra;
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                ((LifecycleOwner) obj).getLifecycle().removeObserver((LifecycleResumeObserver) obj3);
                break;
            // Kinds 1 to 4 were onDispose bodies of an unidentified library (a registry of
            // observers, children and keys) that the obfuscated build merged in here. Their
            // classes are library-internal and nothing in the app creates these kinds, so they
            // are left out (README).
            case 5:
                // The wrapper is shared across effects. Each dispose lowers refCount, and only the
                // one that reaches 0 detaches the view's listener, callback and attach listener.
                // For example, going from 2 to 1 leaves them in place.
                ((WindowInsetsHolder) obj).decrementAccessors((View) obj3);
                break;
            case 6:
                ((Context) obj).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks) obj3);
                break;
            case 7:
                ((Context) obj).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks) obj3);
                break;
            // Kind 8 (LazySaveableStateHolder re-adding a key to its private
            // previouslyComposedKeys) is library-internal and left out (README).
            default:
                MutableState state = (MutableState) obj;
                PressInteraction.Press value = (PressInteraction.Press) state.getValue();
                // A stored value is wrapped and emitted to the handler if one exists, and the
                // state is then cleared. A second dispose therefore finds null and emits nothing.
                if (value != null) {
                    PressInteraction.Cancel value2 = new PressInteraction.Cancel(value);
                    MutableInteractionSource handler = (MutableInteractionSource) obj3;
                    if (handler != null) {
                        handler.tryEmit(value2);
                    }
                    state.setValue(null);
                }
                break;
        }
    }
}
