/*
 * Runs first and then second on each call to b and returns O2.n_2.a. Both branches of the switch
 * do the same thing, so mode changes nothing about the behaviour.
 */
package app.ui;

public final class PairInvoker implements a3.a_2 {
   public final int mode;
   public final a3.a_2 first;
   public final a3.a_2 second;

   public PairInvoker(a3.a_2 first, a3.a_2 second, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object b() {
      switch (this.mode) {
      case 0:
         // If first throws, second never runs.
         this.first.b();
         this.second.b();
         return O2.n_2.a;
      default:
         this.first.b();
         this.second.b();
         return O2.n_2.a;
      }
   }
}
