/*
 * Reads the element at the given index from items and returns null, and it does this the same way
 * for every kind value.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class IndexAccessLambda extends Lambda implements Function1 {
    public final List items;
    public final int kind;

    public IndexAccessLambda(int i, List list) {
        super(1);
        this.kind = i;
        this.items = list;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The element found is discarded. The call's only effect is whatever exception the
                // list throws for an index outside 0 to size - 1.
                this.items.get(((Number) obj).intValue());
                return null;
            case 1:
                this.items.get(((Number) obj).intValue());
                return null;
            case 2:
                this.items.get(((Number) obj).intValue());
                return null;
            case 3:
                this.items.get(((Number) obj).intValue());
                return null;
            default:
                this.items.get(((Number) obj).intValue());
                return null;
        }
    }
}
