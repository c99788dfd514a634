/*
 * Read-only view over a range of a ReadOnlyList, without copying. It maps each index by adding a
 * fixed offset and delegates bounds checks to ComposeUtils.
 */
package app.collections;

import app.media.util.ComposeUtils;
import kotlin.collections.AbstractList;

import kotlin.collections.AbstractList;

import java.util.List;

public final class ListSlice extends AbstractList {

    public final AbstractList source;

    public final int offset;

    public final int size;

    /**
     * The range [i, i2) is checked against the source size before the size is set; offset 2 and
     * end 5 give size 3.
     */
    public ListSlice(AbstractList readOnlyList, int i, int i2) {
        this.source = readOnlyList;
        this.offset = i;
        ComposeUtils.checkRangeIndexes(i, i2, readOnlyList.getSize());
        this.size = i2 - i;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        // Indexes are checked against the slice size rather than the source, so positions past the
        // slice end are rejected even when the source has them.
        ComposeUtils.checkElementIndex(i, this.size);
        return this.source.get(this.offset + i);
    }

    @Override
    public final List subList(int i, int i2) {
        ComposeUtils.checkRangeIndexes(i, i2, this.size);
        int i3 = this.offset;
        // Slicing a slice goes back to the same source with shifted bounds, so views never nest.
        // For example, offset 2 with subList(1, 3) covers source indexes 3 to 4.
        return new ListSlice(this.source, i + i3, i3 + i2);
    }
}
