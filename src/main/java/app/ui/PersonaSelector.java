/*
 * Holds an int and hands it to one of three targets when b is called, chosen by mode. Mode 0
 * passes it to a callback, mode 1 to the k method of a MutableIntState, and any other mode to a MutableState
 * whose value is also saved under the "persona" preference.
 */
package app.ui;

import androidx.compose.runtime.MutableState;



import kotlin.Unit;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.core.PlayerUi;
import android.content.SharedPreferences;

public final class PersonaSelector implements Function0 {
   public final int mode;
   public final int value;
   public final Object target;

   public PersonaSelector(int value, MutableState target, int mode) {
      this.mode = mode;
      this.value = value;
      this.target = target;
   }

   /**
    * This constructor always selects mode 0, so target must be the callback that receives the
    * boxed value.
    */
   public PersonaSelector(int value, Function1 target) {
      this.mode = 0;
      this.target = target;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0:
         Integer boxed = Integer.valueOf(this.value);
         ((Function1)this.target).invoke(boxed);
         return Unit.INSTANCE;
      case 1:
         ((MutableIntState)this.target).setIntValue(this.value);
         return Unit.INSTANCE;
      default:
         int persona = this.value;
         ((MutableState)this.target).setValue(Integer.valueOf(persona));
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

         return Unit.INSTANCE;
      }
   }
}
