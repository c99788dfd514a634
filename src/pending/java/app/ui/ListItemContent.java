/*
 * Renders one list item chosen by ordinal, or calls composer.P() instead when the bit test passes
 * and composer.B() is true. Ordinal 0 passes the ChatMessage that P2.l_2.G0 returns for the items
 * list to renderLastChat, with a cached ActionSupplier(12). Any other ordinal calls
 * NightlyPlaySettings with a cached SettingsUpdater(items, 12), which writes the Boolean it
 * receives back into items.
 */
package app.ui;

import java.util.List;

public final class ListItemContent implements a3.f_2 {
    public final long id;
    public final J.d0_2 items;
    public final int ordinal;

    public ListItemContent(long id, J.d0_2 items, int ordinal) {
        this.ordinal = ordinal;
        this.id = id;
        this.items = items;
    }

    @Override
    public Object g(Object a, Object b, Object c) {
        switch (this.ordinal) {
            case 0: {
                u.c_2 columnScope = (u.c_2) a;
                J.p_2 composer = (J.p_2) b;
                b = ((Number) c).intValue();
                b3.i_2.e(columnScope, "$this$item");
                // skip only when the inputs are unchanged and the composer allows skipping
                if ((((int) b) & 17) != 16 || !composer.B()) {
                    app.music.ChatMessage chatMessage = (app.music.ChatMessage) P2.l_2.G0((List) this.items.getValue());
                    composer.U(-1361670455);
                    // The object from composer.K() is reused across passes. Only when it equals
                    // J.l_2.a is a new ActionSupplier created and stored with e0, so one instance
                    // survives later passes.
                    Object cached = composer.K();
                    if (cached == J.l_2.a) {
                        cached = new ActionSupplier(12);
                        composer.e0(cached);
                    }
                    composer.p(false);
                    app.ui.SongScreens.renderLastChat(chatMessage, this.id, (a3.a_2) cached, composer, 384);
                    break;
                } else {
                    composer.P();
                    break;
                }
            }
            default: {
                u.c_2 columnScope = (u.c_2) a;
                J.p_2 composer = (J.p_2) b;
                b = ((Number) c).intValue();
                b3.i_2.e(columnScope, "$this$item");
                if ((((int) b) & 17) != 16 || !composer.B()) {
                    composer.U(-1361657753);
                    Object cached = composer.K();
                    if (cached == J.l_2.a) {
                        // SettingsUpdater id 12 casts its argument to Boolean and sets the state
                        // to it, so in this branch items receives a Boolean.
                        cached = new SettingsUpdater(this.items, 12);
                        composer.e0(cached);
                    }
                    a3.c_2 lambda = (a3.c_2) cached;
                    composer.p(false);
                    app.recap.RecapUtils.NightlyPlaySettings(this.id, lambda, composer, 48);
                    break;
                } else {
                    composer.P();
                    break;
                }
            }
        }
        return O2.n_2.a;
    }
}
