/*
 * A click action whose behaviour is picked by the constructor used. Mode 0 resets status, text and
 * list, then launches a ChatStreamTask on scope. Mode 1 launches a CoverDownloadTask only while
 * statusState holds false. extra and otherState hold different kinds of value in each mode, and b
 * casts them according to mode.
 */
package app.ui;

import android.content.Context;

public final class RecordAction implements a3.a_2 {
   public final int mode;
   public final p3.c_2 scope;
   public final J.d0_2 statusState;
   public final J.d0_2 textState;
   public final J.d0_2 listState;
   public final Object extra;
   public final J.d0_2 otherState;

   /**
    * Mode 0: extra and otherState are J.g0_2 values, which the mode 0 branch of b casts back
    * before passing them to ChatStreamTask.
    */
   public RecordAction(p3.c_2 scope, J.d0_2 statusState, J.d0_2 textState, J.d0_2 listState, J.g0_2 extra, J.g0_2 otherState) {
      this.mode = 0;
      this.scope = scope;
      this.statusState = statusState;
      this.textState = textState;
      this.listState = listState;
      this.extra = extra;
      this.otherState = otherState;
   }

   /**
    * Mode 1: extra is a Context, and statusState must hold a Boolean because the default branch
    * casts its value to one.
    */
   public RecordAction(p3.c_2 scope, J.d0_2 statusState, Context extra, J.d0_2 textState, J.d0_2 listState, J.d0_2 otherState) {
      this.mode = 1;
      this.scope = scope;
      this.statusState = statusState;
      this.extra = extra;
      this.textState = textState;
      this.listState = listState;
      this.otherState = otherState;
   }

   @Override
   public final Object b() {
      switch (this.mode) {
      case 0: {
         J.d0_2 status = this.statusState;
         // Status becomes "rec", and text and list are emptied before the launch, so the task
         // starts from cleared state.
         status.setValue("rec");
         J.d0_2 text = this.textState;
         text.setValue("");
         P2.u_2 emptyList = P2.u_2.k;
         J.d0_2 list = this.listState;
         list.setValue(emptyList);
         J.g0_2 first = (J.g0_2) this.extra;
         J.g0_2 second = (J.g0_2) this.otherState;
         ChatStreamTask task = new ChatStreamTask(first, second, status, list, text, null);
         k3.x_2.r(this.scope, null, null, task, 3);
         return O2.n_2.a;
      }
      default:
         // While statusState is true no task is launched, so repeated clicks in that state start
         // no further download.
         if (!(Boolean) this.statusState.getValue()) {
            J.d0_2 list = this.listState;
            J.d0_2 other = this.otherState;
            Context context = (Context) this.extra;
            J.d0_2 text = this.textState;
            CoverDownloadTask task = new CoverDownloadTask(context, text, list, other, null);
            k3.x_2.r(this.scope, null, null, task, 3);
         }

         return O2.n_2.a;
      }
   }
}
