/*
 * Coroutine step that maps the period state onto the selection state. "recap_week" selects "recap"
 * and "recap_month" selects "recap_month", and in both cases ScopeHolder.INSTANCE.update(null)
 * runs afterwards. Any other period returns without touching selection or ScopeHolder.
 */
package app.ui;

public final class RecapWeekCoroutine extends U2.i_2 implements a3.e_2 {
    public final J.d0_2 period;
    public final J.d0_2 selection;

    public RecapWeekCoroutine(J.d0_2 period, J.d0_2 selection, S2.d_2 continuation) {
        super(2, continuation);
        this.period = period;
        this.selection = selection;
    }

    @Override
    public Object h(Object a, Object b) {
        k3.v_2 scope = (k3.v_2) a;
        // h builds a fresh instance through i, with the same two states and the given
        // continuation, and runs its body k at once.
        RecapWeekCoroutine coroutine = (RecapWeekCoroutine) i((S2.d_2) b, scope);
        O2.n_2 unit = O2.n_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public S2.d_2 i(S2.d_2 continuation, Object value) {
        return new RecapWeekCoroutine(this.period, this.selection, continuation);
    }

    @Override
    public Object k(Object result) {
        android.support.v4.media.session.b_2.T(result);
        java.util.List prompts = app.ui.SongScreens.quickPrompts;
        String str = (String) this.period.getValue();
        boolean isWeek = b3.i_2.a(str, "recap_week");
        O2.n_2 unit = O2.n_2.a;
        J.d0_2 selection = this.selection;
        // The selection is written before the ScopeHolder update, so that update always runs after
        // the new selection is in place.
        if (isWeek) {
            selection.setValue("recap");
        } else if (b3.i_2.a(str, "recap_month")) {
            selection.setValue("recap_month");
        } else {
            return unit;
        }
        app.ui.ScopeHolder.INSTANCE.update(null);
        return unit;
    }
}
