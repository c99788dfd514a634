/*
 * When h is called, resets tabIndex to 0 if route holds a non-null value. If that value is
 * "moment", it also calls ScopeHolder.job.g(null). i builds a fresh instance with the same two
 * references, and h runs that instance's k right away with the unit value. k has no suspension
 * point, so the whole check finishes in one call.
 */
package app.ui;

import androidx.compose.runtime.State;



import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function2;

public final class MomentCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final State route;
   public final MutableIntState tabIndex;

   public MomentCheckCoroutine(State route, MutableIntState tabIndex, Continuation continuation) {
      super(2, continuation);
      this.route = route;
      this.tabIndex = tabIndex;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      State currentRoute = this.route;
      MutableIntState currentTab = this.tabIndex;
      MomentCheckCoroutine coroutine = new MomentCheckCoroutine(currentRoute, currentTab, continuation);
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      MomentCheckCoroutine coroutine = (MomentCheckCoroutine)this.create(coroutineScope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // A null route leaves tabIndex unchanged. route is read again for the comparison, so the
      // check uses the value current at that moment.
      if((String)this.route.getValue() != null) {
         this.tabIndex.setIntValue(0);
         if(Intrinsics.areEqual((String)this.route.getValue(), "moment")) {
            ScopeHolder.scope.setValue(null);
         }
      }

      return Unit.INSTANCE;
   }
}
