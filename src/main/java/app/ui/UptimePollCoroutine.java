/*
 * When h is called, stores SystemClock.uptimeMillis into lastUptime, but only while
 * animState.i.e() returns true and paused holds false. i builds a fresh instance with the same
 * three references, and h runs that instance's k right away with the unit value. k has no
 * suspension point, so each call records at most one reading.
 */
package app.ui;

import androidx.compose.runtime.MutableState;



import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableLongState;
import kotlin.jvm.functions.Function2;

import android.os.SystemClock;

public final class UptimePollCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LazyListState animState;
   public final MutableState paused;
   public final MutableLongState lastUptime;

   public UptimePollCoroutine(LazyListState animState, MutableState paused, MutableLongState lastUptime, Continuation continuation) {
      super(2, continuation);
      this.animState = animState;
      this.paused = paused;
      this.lastUptime = lastUptime;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      LazyListState currentAnim = this.animState;
      MutableState currentPaused = this.paused;
      MutableLongState currentUptime = this.lastUptime;
      UptimePollCoroutine coroutine = new UptimePollCoroutine(currentAnim, currentPaused, currentUptime, continuation);
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      UptimePollCoroutine coroutine = (UptimePollCoroutine)this.create(coroutineScope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // paused is unboxed directly, so it must hold a non-null Boolean. uptimeMillis counts
      // milliseconds since boot, excluding deep sleep, so two readings compare only within one
      // boot.
      if(this.animState.isScrollInProgress() && !((Boolean)this.paused.getValue()).booleanValue()) {
         long now = SystemClock.uptimeMillis();
         this.lastUptime.setLongValue(now);
      }

      return Unit.INSTANCE;
   }
}
