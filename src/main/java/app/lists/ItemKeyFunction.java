/*
 * The key function of a LazyColumn items block: the key of the row at an index is the mapper's
 * value for the list element at that index. kind only tells the call sites apart.
 */
package app.lists;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.music.ItemMapper;

public final class ItemKeyFunction implements Function1 {
    public final ItemMapper mapper;
    public final int kind;
    public final List items;

    public ItemKeyFunction(ItemMapper mapper, int kind, List items) {
        this.mapper = mapper;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        return this.mapper.invoke(this.items.get(((Number) index).intValue()));
    }
}
