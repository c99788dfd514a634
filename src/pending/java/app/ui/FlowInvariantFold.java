/*
 * Two-argument fold step with two modes. Kind 0 wraps the c field of an PointerInputChange in a b0.c_2 and
 * adds it to the target collection. The other kind counts context elements against those held by
 * the target's o, and throws when an emission comes from a job that does not descend from the
 * collecting one.
 */
package app.ui;

import app.ui.UiCompat;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.ui.input.pointer.PointerInputChange;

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
                long offset = ((PointerInputChange) first).c;
                b0.c_2 position = UiCompat.offsetBox(offset);
                ((SnapshotStateList) this.target).add(position);
                return Unit.INSTANCE;
            }
            default: {
                int count = (Integer) first;
                S2.g_2 element = (S2.g_2) second;
                S2.h key = element.getKey();
                // Each element is matched against the one stored under the same key in the
                // target's o.
                S2.g_2 existing = ((o3.s_2) this.target).o.s(key);
                int result;
                if (key == k3.s_2.l) {
                    k3.U_2 previousJob = (k3.U_2) existing;
                    k3.U_2 candidate = (k3.U_2) element;
                    // Walks up the scope parents until the collecting job or a non-scope job is reached.
                    while (true) {
                        k3.U_2 parent = null;
                        if (candidate == null) {
                            candidate = null;
                            break;
                        }
                        // The walk stops at the expected job or at the first candidate that is not
                        // a p3.r_2. A null candidate ends it with null, which then mismatches
                        // unless previousJob is also null.
                        if (candidate == previousJob || !(candidate instanceof p3.r_2)) {
                            break;
                        }
                        p3.r_2 emissionNode = (p3.r_2) candidate;
                        k3.k_2 handle = (k3.k_2) k3.c0_2.l.get(emissionNode);
                        if (handle != null) {
                            parent = handle.getParent();
                        }
                        candidate = parent;
                    }
                    if (candidate != previousJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + candidate + ", expected child of " + previousJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A matching job adds one to the count only when the target held a job under
                    // that key.
                    if (previousJob != null) {
                        result = count + 1;
                    } else {
                        result = count;
                    }
                } else if (element != existing) {
                    // Any other differing element replaces the count with MIN_VALUE, and later
                    // increments of at most one per element keep it negative.
                    result = Integer.MIN_VALUE;
                } else {
                    result = count + 1;
                }
                return result;
            }
        }
    }
}
