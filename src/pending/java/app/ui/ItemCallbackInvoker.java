/*
 * Calls onItemClick.a with the stored song when b() runs; all three switchingField branches make
 * the same call, so the field does not change the outcome.
 */
package app.ui;

import app.music.Song;

public final class ItemCallbackInvoker implements a3.a_2 {
    public final a3.c_2 onItemClick;
    public final int switchingField;
    public final Song item;

    public ItemCallbackInvoker(a3.c_2 composableLambda, Song song, int i) {
        this.switchingField = i;
        this.onItemClick = composableLambda;
        this.item = song;
    }

    @Override
    public final Object b() {
        switch (this.switchingField) {
            case 0:
                onItemClick.a(item);
                return O2.n_2.a;
            case 1:
                onItemClick.a(item);
                return O2.n_2.a;
            default:
                onItemClick.a(item);
                return O2.n_2.a;
        }
    }
}
