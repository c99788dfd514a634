/*
 * A lifecycle observer with two behaviours chosen by kind. Kind 0 bumps a Navigator counter on
 * every resume. Any other kind records on a NowPlayingSheet whether the lifecycle is between start
 * and stop.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleResumeObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object owner;

    public LifecycleResumeObserver(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner t_, Lifecycle.Event n_) {
        switch (this.kind) {
            case 0:
                if (n_ == Lifecycle.Event.ON_RESUME) {
                    MutableIntState state = (MutableIntState) this.owner;
                    // Each ON_RESUME raises the value by one, for example from 4 to 5. Readers of
                    // the Navigator therefore see a new value every time the owner resumes.
                    state.setIntValue(state.getIntValue() + 1);
                }
                break;
            default:
                // The obfuscated build merged a library observer in here (it flags an unnamed
                // library object as started between ON_START and ON_STOP). Its class is
                // library-internal and nothing in the app creates this kind, so the branch is
                // left out (README).
                break;
        }
    }
}
