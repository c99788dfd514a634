/*
 * Exposes one process-wide MutableStateFlow, created once with null; scope and sharedScope are the same
 * instance.
 */
package app.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ScopeHolder {

    public static final MutableStateFlow<String> scope = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<String> sharedScope = scope;

    public static MutableStateFlow<String> getScope() {

        return sharedScope;
    }
}
