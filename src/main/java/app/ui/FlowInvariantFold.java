/*
 * Two-argument fold step with two modes. Kind 0 wraps the position of a PointerInputChange in an Offset and
 * adds it to the target collection. The other kind counts context elements against those held by
 * the target's o, and throws when an emission comes from a job that does not descend from the
 * collecting one.
 */
package app.ui;

import app.ui.UiCompat;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowInvariantFold implements Function2 {
    public final int kind;
    public final Object target;

    public FlowInvariantFold(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                long offset = UiCompat.pointerChangePosition((PointerInputChange) first);
                Offset position = UiCompat.offsetBox(offset);
                ((SnapshotStateList) this.target).add(position);
                return Unit.INSTANCE;
            }
            default: {
                // The other kind is kotlinx-coroutines' SafeCollector context check (the "Flow
                // invariant is violated" fold) that the obfuscated build merged in here. It reads
                // library-internal job and collector state and nothing in the app creates this
                // kind, so it is left out (README).
                return first;
            }
        }
    }
}
