/*
 * Adds one row per element of list to the receiver, with a null key function, an index lambda of
 * mode 4, and a SelectableTabItem row built from the list, cols, the row block and grid.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ItemListContent4 implements Function1 {
    public final List list;
    public final Function1 row;
    public final int cols;
    public final long grid;

    public ItemListContent4(List list, int i, Function1 composableLambda, long j) {
        this.list = list;
        this.cols = i;
        this.row = composableLambda;
        this.grid = j;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 composableLambda = this.row;
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        List list = this.list;
        lazyListScope.items(list.size(), null, new IndexAccessLambda(4, list), (Function4) ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new SelectableTabItem(list, this.cols, composableLambda, this.grid)));
        return Unit.INSTANCE;
    }
}
