/*
 * When h is called, stores SystemClock.uptimeMillis into lastUptime, but only while
 * animState.i.e() returns true and paused holds false. i builds a fresh instance with the same
 * three references, and h runs that instance's k right away with the unit value. k has no
 * suspension point, so each call records at most one reading.
 */
package app.ui;

import android.os.SystemClock;

public final class UptimePollCoroutine extends U2.i_2 implements a3.e_2 {
   public final u.u_2 animState;
   public final J.d0_2 paused;
   public final J.i0_2 lastUptime;

   public UptimePollCoroutine(u.u_2 animState, J.d0_2 paused, J.i0_2 lastUptime, S2.d_2 continuation) {
      super(2, continuation);
      this.animState = animState;
      this.paused = paused;
      this.lastUptime = lastUptime;
   }

   @Override
   public final S2.d_2 i(S2.d_2 continuation, Object value) {
      u.u_2 currentAnim = this.animState;
      J.d0_2 currentPaused = this.paused;
      J.i0_2 currentUptime = this.lastUptime;
      UptimePollCoroutine coroutine = new UptimePollCoroutine(currentAnim, currentPaused, currentUptime, continuation);
      return coroutine;
   }

   @Override
   public final Object h(Object scope, Object continuation) {
      k3.v_2 coroutineScope = (k3.v_2)scope;
      UptimePollCoroutine coroutine = (UptimePollCoroutine)this.i((S2.d_2)continuation, coroutineScope);
      O2.n_2 unit = O2.n_2.a;
      coroutine.k(unit);
      return unit;
   }

   @Override
   public final Object k(Object result) {
      android.support.v4.media.session.b_2.T(result);
      // paused is unboxed directly, so it must hold a non-null Boolean. uptimeMillis counts
      // milliseconds since boot, excluding deep sleep, so two readings compare only within one
      // boot.
      if(this.animState.i.e() && !((Boolean)this.paused.getValue()).booleanValue()) {
         long now = SystemClock.uptimeMillis();
         this.lastUptime.k(now);
      }

      return O2.n_2.a;
   }
}
