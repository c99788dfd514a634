/*
 * Emits one list item's content in one of two modes. Mode 0 treats captured as a k3.v_2 and passes
 * an ActionHandler built from it to ActionRow. Any other mode treats captured as a state and
 * passes two StateResetter actions, with codes 13 and 14, to TwoActionRow. Each action is kept in
 * a composer slot and rebuilt only when its input is reported changed or the slot holds J.l_2.a.
 */
package app.ui;

import app.music.ActionHandler;

public final class ListItemContent2 implements a3.f_2 {
   public final int mode;
   /**
    * The type of captured depends on mode. A mismatch fails at the cast in g.
    */
   public final Object captured;

   public ListItemContent2(Object captured, int mode) {
      this.mode = mode;
      this.captured = captured;
   }

   @Override
   public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
      switch (this.mode) {
      case 0: {
         u.c_2 itemScope = (u.c_2) scopeArg;
         J.p_2 composer = (J.p_2) composerArg;
         int changed = ((Number) changedArg).intValue();
         b3.i_2.e(itemScope, "$this$item");
         // The test masks bits 0 and 4. Values 16 and 18 give 16 and can skip when composer.B() is
         // true, while 17 gives 17 and never skips.
         if ((changed & 0x11) == 16 && composer.B()) {
            composer.P();
         } else {
            composer.U(-1361668738);
            k3.v_2 scope = (k3.v_2) this.captured;
            // Mode 0 checks its input with composer.h, while the other branch uses composer.f.
            boolean scopeChanged = composer.h(scope);
            Object handlerSlot = composer.K();
            if (scopeChanged || handlerSlot == J.l_2.a) {
               handlerSlot = new ActionHandler(scope, 2);
               composer.e0(handlerSlot);
            }

            a3.c_2 handler = (a3.c_2) handlerSlot;
            composer.p(false);
            ChatItemContentKt.ActionRow(handler, composer, 0);
         }

         return O2.n_2.a;
      }
      default: {
         u.c_2 itemScope = (u.c_2) scopeArg;
         J.p_2 composer = (J.p_2) composerArg;
         int changed = ((Number) changedArg).intValue();
         b3.i_2.e(itemScope, "$this$item");
         if ((changed & 0x11) == 16 && composer.B()) {
            composer.P();
         } else {
            composer.U(-1361655896);
            J.d0_2 state = (J.d0_2) this.captured;
            boolean stateChanged = composer.f(state);
            Object firstSlot = composer.K();
            J.X_2 empty = J.l_2.a;
            if (stateChanged || firstSlot == empty) {
               firstSlot = new StateResetter(state, 13);
               composer.e0(firstSlot);
            }

            a3.a_2 firstAction = (a3.a_2) firstSlot;
            composer.p(false);
            composer.U(-1361655032);
            // state is checked again inside the second group, so the second slot is refreshed on
            // its own terms and not only through the first check.
            boolean stateChangedAgain = composer.f(state);
            Object secondSlot = composer.K();
            if (stateChangedAgain || secondSlot == empty) {
               // The two resetters differ only in their code argument, 13 or 14.
               secondSlot = new StateResetter(state, 14);
               composer.e0(secondSlot);
            }

            a3.a_2 secondAction = (a3.a_2) secondSlot;
            composer.p(false);
            ChatItemContentKt.TwoActionRow(firstAction, secondAction, composer, 0);
         }

         return O2.n_2.a;
      }
      }
   }
}
