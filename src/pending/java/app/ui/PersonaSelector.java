/*
 * Holds an int and hands it to one of three targets when b is called, chosen by mode. Mode 0
 * passes it to a callback, mode 1 to the k method of a J.h0_2, and any other mode to a J.d0_2
 * whose value is also saved under the "persona" preference.
 */
package app.ui;

import app.core.PlayerUi;
import android.content.SharedPreferences;

public final class PersonaSelector implements a3.a_2 {
   public final int mode;
   public final int value;
   public final Object target;

   public PersonaSelector(int value, J.d0_2 target, int mode) {
      this.mode = mode;
      this.value = value;
      this.target = target;
   }

   /**
    * This constructor always selects mode 0, so target must be the callback that receives the
    * boxed value.
    */
   public PersonaSelector(int value, a3.c_2 target) {
      this.mode = 0;
      this.target = target;
      this.value = value;
   }

   @Override
   public final Object b() {
      switch(this.mode) {
      case 0:
         Integer boxed = Integer.valueOf(this.value);
         ((a3.c_2)this.target).a(boxed);
         return O2.n_2.a;
      case 1:
         ((J.h0_2)this.target).k(this.value);
         return O2.n_2.a;
      default:
         int persona = this.value;
         ((J.d0_2)this.target).setValue(Integer.valueOf(persona));
         // State is set before the preference write, so the new persona reaches state even when
         // PlayerUi.prefs is null and nothing is saved.
         SharedPreferences prefs = PlayerUi.prefs;
         if(prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if(editor != null) {
               SharedPreferences.Editor updated = editor.putInt("persona", persona);
               if(updated != null) {
                  updated.apply();
               }
            }
         }

         return O2.n_2.a;
      }
   }
}
