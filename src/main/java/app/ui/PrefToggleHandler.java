/*
 * Applies a boolean toggle to shared state and to PlayerUi.prefs, with the behaviour fixed by the
 * mode given at construction. Modes 0 and 1 write the "spectrum" preference and call
 * VisualizerManager.start. Any other mode records the nightly choice and then calls
 * ShareCardHelper.scheduleNightly. Every preference write goes through a null-checked chain of
 * prefs, editor and editor result, so a missing PlayerUi.prefs skips the write but state is still
 * updated.
 */
package app.ui;

import androidx.compose.runtime.MutableState;



import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;
import app.core.PlayerUi;
import app.music.ShareCardHelper;
import app.music.VisualizerManager;

public final class PrefToggleHandler implements Function1 {
   public final int mode;
   public final Context context;
   public final MutableState state;

   public PrefToggleHandler(Context context, MutableState state, int mode) {
      this.mode = mode;
      this.context = context;
      this.state = state;
   }

   // Modes 0 and 1 switch the spectrum view on; any other mode stores the nightly choice.
   @Override
   public final Object invoke(Object value) {
      switch(this.mode) {
      case 0: {
         // The cast throws if value is null or not a Boolean. Mode 0 copies the value into state
         // first, so false also updates state, but false leaves the stored "spectrum" flag and the
         // visualizer untouched.
         boolean enabled = ((Boolean)value).booleanValue();
         this.state.setValue(Boolean.valueOf(enabled));
         if(enabled) {
            SharedPreferences prefs = PlayerUi.prefs;
            if(prefs != null) {
               SharedPreferences.Editor editor = prefs.edit();
               if(editor != null) {
                  SharedPreferences.Editor updated = editor.putBoolean("spectrum", true);
                  if(updated != null) {
                     updated.apply();
                  }
               }
            }

            VisualizerManager.start(this.context);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         // Mode 1 ignores false entirely. On true it writes the preference first and then sets
         // state to TRUE rather than echoing value.
         if(((Boolean)value).booleanValue()) {
            SharedPreferences prefs = PlayerUi.prefs;
            if(prefs != null) {
               SharedPreferences.Editor editor = prefs.edit();
               if(editor != null) {
                  SharedPreferences.Editor updated = editor.putBoolean("spectrum", true);
                  if(updated != null) {
                     updated.apply();
                  }
               }
            }

            this.state.setValue(Boolean.TRUE);
            VisualizerManager.start(this.context);
         }

         return Unit.INSTANCE;
      }
      default: {
         boolean nightly = ((Boolean)value).booleanValue();
         SharedPreferences prefs = PlayerUi.prefs;
         if(prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if(editor != null) {
               SharedPreferences.Editor updated = editor.putBoolean("nightly", nightly);
               if(updated != null) {
                  updated.apply();
               }
            }
         }

         // "nightlyAsked" is written in a second edit even when nightly is false, so the question
         // counts as answered either way. apply updates memory at once and writes to disk in the
         // background.
         SharedPreferences askedPrefs = PlayerUi.prefs;
         if(askedPrefs != null) {
            SharedPreferences.Editor editor = askedPrefs.edit();
            if(editor != null) {
               SharedPreferences.Editor updated = editor.putBoolean("nightlyAsked", true);
               if(updated != null) {
                  updated.apply();
               }
            }
         }

         this.state.setValue(value);
         // Runs for both true and false, after state has been updated.
         ShareCardHelper.scheduleNightly(this.context);
         return Unit.INSTANCE;
      }
      }
   }
}
