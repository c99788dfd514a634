/*
 * Handles the spectrum switch. Turning it off saves false under "spectrum", clears enabledState
 * and stops VisualizerManager. Turning it on with granted true saves true, sets the state and
 * starts the visualizer with context. Turning it on without permission only launches a
 * RECORD_AUDIO request and leaves the saved value and the state unchanged.
 */
package app.ui;

import androidx.compose.runtime.MutableState;



import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.activity.result.ActivityResultLauncher;

import app.core.PlayerUi;
import app.music.VisualizerManager;

public final class SpectrumToggle implements Function1 {
   /**
    * granted is fixed at construction, so a permission granted later is seen only by a newly built
    * instance.
    */
   public final boolean granted;
   public final Context context;
   public final ActivityResultLauncher permissionLauncher;
   public final MutableState enabledState;

   public SpectrumToggle(boolean granted, Context context, ActivityResultLauncher permissionLauncher, MutableState enabledState) {
      this.granted = granted;
      this.context = context;
      this.permissionLauncher = permissionLauncher;
      this.enabledState = enabledState;
   }

   @Override
   public final Object invoke(Object value) {
      boolean enabled = (Boolean) value;
      MutableState state = this.enabledState;
      if (!enabled) {
         SharedPreferences prefs = PlayerUi.prefs;
         // Each step of the write is null-checked. If prefs is null nothing is saved, but the
         // state is still cleared and the visualizer still stopped.
         if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
               SharedPreferences.Editor edited = editor.putBoolean("spectrum", false);
               if (edited != null) {
                  edited.apply();
               }
            }
         }

         state.setValue(Boolean.FALSE);
         VisualizerManager.stop();
      } else if (this.granted) {
         SharedPreferences prefs = PlayerUi.prefs;
         if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
               SharedPreferences.Editor edited = editor.putBoolean("spectrum", true);
               if (edited != null) {
                  edited.apply();
               }
            }
         }

         state.setValue(Boolean.TRUE);
         MutableStateFlow bands = VisualizerManager.bandsState;
         VisualizerManager.start(this.context);
      } else {
         // No state or preference changes here. Only a new call with granted true moves the switch
         // on.
         this.permissionLauncher.launch("android.permission.RECORD_AUDIO");
      }

      return Unit.INSTANCE;
   }
}
