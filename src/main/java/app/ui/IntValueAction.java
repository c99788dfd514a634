/*
 * When b is called, passes a fixed value chosen by mode to callback: 1 for mode 0, 3 for mode 1, 0
 * for mode 2, and an empty string for any other mode.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntValueAction implements Function0 {
   public IntValueAction(int mode, Function1 callback) {
      this.mode = mode;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      // PagerContent builds modes 0 and 1 on its first page and mode 2 on its last, so its
      // onNavigate receives 1, 3 or 0 from these actions.
      if(this.mode != 0) {
         if(this.mode != 1) {
            if(this.mode != 2) {
               this.callback.invoke("");
               return Unit.INSTANCE;
            } else {
               Integer zero = Integer.valueOf(0);
               this.callback.invoke(zero);
               return Unit.INSTANCE;
            }
         } else {
            Integer three = Integer.valueOf(3);
            this.callback.invoke(three);
            return Unit.INSTANCE;
         }
      } else {
         Integer one = Integer.valueOf(1);
         this.callback.invoke(one);
         return Unit.INSTANCE;
      }
   }

   public final int mode;
   public final Function1 callback;
}
