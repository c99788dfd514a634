/*
 * Adds one row per element of list to the receiver, with a null key function, an index lambda of
 * mode 4, and a SelectableTabItem row built from the list, cols, the row block and grid.
 */
package app.ui;

import java.util.List;

public final class ItemListContent4 implements a3.c_2 {
    public final List list;
    public final a3.c_2 row;
    public final int cols;
    public final long grid;

    public ItemListContent4(List list, int i, a3.c_2 composableLambda, long j) {
        this.list = list;
        this.cols = i;
        this.row = composableLambda;
        this.grid = j;
    }

    @Override
    public final Object a(Object obj) {
        a3.c_2 composableLambda = this.row;
        u.g_2 lazyListScope = (u.g_2) obj;
        b3.i_2.e(lazyListScope, "$this$LazyColumn");
        List list = this.list;
        lazyListScope.b(list.size(), null, new IndexAccessLambda(4, list), new R.a_2(-1091073711, new SelectableTabItem(list, this.cols, composableLambda, this.grid), true));
        return O2.n_2.a;
    }
}
