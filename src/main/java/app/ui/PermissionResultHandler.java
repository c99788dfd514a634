/*
 * Receives a permission result. When the result is true, both modes call onGranted. When it is
 * false, mode 0 writes a fixed message into state, and every other mode saves "nightlyAsked" as
 * true and sets state to TRUE.
 */
package app.ui;

import androidx.compose.runtime.MutableState;



import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.SharedPreferences;

import app.core.PlayerUi;

public final class PermissionResultHandler implements Function1 {
   public final int mode;
   public final Function0 onGranted;
   /**
    * state holds a String in mode 0 and a Boolean in the other modes.
    */
   public final MutableState state;

   public PermissionResultHandler(Function0 onGranted, MutableState state, int mode) {
      this.mode = mode;
      this.onGranted = onGranted;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      boolean granted = (Boolean) value;
      switch (mode) {
      case 0:
         if (granted) {
            this.onGranted.invoke();
         } else {
            this.state.setValue("\u8981\u5f55\u97f3\u6743\u9650\u624d\u80fd\u542c\u4f60\u54fc");
         }

         return Unit.INSTANCE;
      default:
         if (granted) {
            this.onGranted.invoke();
         } else {
            SharedPreferences prefs = PlayerUi.prefs;
            // If prefs or any step of the editor chain is null the flag is not saved, but state is
            // still set to TRUE.
            if (prefs != null) {
               SharedPreferences.Editor editor = prefs.edit();
               if (editor != null) {
                  SharedPreferences.Editor edited = editor.putBoolean("nightlyAsked", true);
                  if (edited != null) {
                     edited.apply();
                  }
               }
            }

            Boolean asked = Boolean.TRUE;
            this.state.setValue(asked);
         }

         return Unit.INSTANCE;
      }
   }
}
