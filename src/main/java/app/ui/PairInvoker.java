/*
 * Runs first and then second on each call to b and returns Unit.INSTANCE. Both branches of the switch
 * do the same thing, so mode changes nothing about the behaviour.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PairInvoker implements Function0 {
   public final int mode;
   public final Function0 first;
   public final Function0 second;

   public PairInvoker(Function0 first, Function0 second, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
      case 0:
         // If first throws, second never runs.
         this.first.invoke();
         this.second.invoke();
         return Unit.INSTANCE;
      default:
         this.first.invoke();
         this.second.invoke();
         return Unit.INSTANCE;
      }
   }
}
