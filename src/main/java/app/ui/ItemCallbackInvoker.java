/*
 * Calls onItemClick.a with the stored song when b() runs; all three switchingField branches make
 * the same call, so the field does not change the outcome.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.music.Song;

public final class ItemCallbackInvoker implements Function0 {
    public final Function1 onItemClick;
    public final int switchingField;
    public final Object item;

    public ItemCallbackInvoker(Function1 composableLambda, Object song, int i) {
        this.switchingField = i;
        this.onItemClick = composableLambda;
        this.item = song;
    }

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0:
                onItemClick.invoke(item);
                return Unit.INSTANCE;
            case 1:
                onItemClick.invoke(item);
                return Unit.INSTANCE;
            default:
                onItemClick.invoke(item);
                return Unit.INSTANCE;
        }
    }
}
