/*
 * Exposes one process-wide FlagHolder, created once with null; scope and sharedScope are the same
 * instance.
 */
package app.ui;

import flows.FlagHolder;
import flows.FlagHolderFactory;

public abstract class ScopeHolder {

    public static final FlagHolder scope = FlagHolderFactory.create(null);
    public static final FlagHolder sharedScope = scope;

    public static FlagHolder getScope() {
        return sharedScope;
    }
}
