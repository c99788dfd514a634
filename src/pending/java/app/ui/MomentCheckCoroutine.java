/*
 * When h is called, resets tabIndex to 0 if route holds a non-null value. If that value is
 * "moment", it also calls ScopeHolder.job.g(null). i builds a fresh instance with the same two
 * references, and h runs that instance's k right away with the unit value. k has no suspension
 * point, so the whole check finishes in one call.
 */
package app.ui;

public final class MomentCheckCoroutine extends U2.i_2 implements a3.e_2 {
   public final J.d0_2 route;
   public final J.h0_2 tabIndex;

   public MomentCheckCoroutine(J.d0_2 route, J.h0_2 tabIndex, S2.d_2 continuation) {
      super(2, continuation);
      this.route = route;
      this.tabIndex = tabIndex;
   }

   @Override
   public final S2.d_2 i(S2.d_2 continuation, Object value) {
      J.d0_2 currentRoute = this.route;
      J.h0_2 currentTab = this.tabIndex;
      MomentCheckCoroutine coroutine = new MomentCheckCoroutine(currentRoute, currentTab, continuation);
      return coroutine;
   }

   @Override
   public final Object h(Object scope, Object continuation) {
      k3.v_2 coroutineScope = (k3.v_2)scope;
      MomentCheckCoroutine coroutine = (MomentCheckCoroutine)this.i((S2.d_2)continuation, coroutineScope);
      O2.n_2 unit = O2.n_2.a;
      coroutine.k(unit);
      return unit;
   }

   @Override
   public final Object k(Object result) {
      android.support.v4.media.session.b_2.T(result);
      // A null route leaves tabIndex unchanged. route is read again for the comparison, so the
      // check uses the value current at that moment.
      if((String)this.route.getValue() != null) {
         this.tabIndex.k(0);
         if(b3.i_2.a((String)this.route.getValue(), "moment")) {
            ScopeHolder.job.g(null);
         }
      }

      return O2.n_2.a;
   }
}
