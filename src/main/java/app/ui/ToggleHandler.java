/*
 * Switch handler with three modes. Mode 0 saves "orb", updates the holder state, opens the
 * overlay-permission settings screen when turning on without permission, and asks any NowListener
 * instance to sync. Mode 1 saves "weather" and updates state, but only when turning off or when
 * permission is granted, and otherwise requests coarse location. Mode 2 forwards the value to
 * another callback or requests notification permission. target and holder change type with mode.
 */
package app.ui;

import androidx.compose.runtime.MutableState;



import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import androidx.activity.result.ActivityResultLauncher;

import app.core.PlayerUi;

import com.jaltalia.weiguang.service.NowListener;

public final class ToggleHandler implements Function1 {
   public final int mode;
   public final Object target;
   public final boolean granted;
   public final Object holder;

   /**
    * Always mode 2: target is the callback to forward to, and holder is the launcher used for the
    * notification request.
    */
   public ToggleHandler(Function1 target, boolean granted, ActivityResultLauncher holder) {
      this.mode = 2;
      this.target = target;
      this.granted = granted;
      this.holder = holder;
   }

   /**
    * Mode 0 needs a Context as target. Mode 1 needs a launcher as target. Both need a state as
    * holder.
    */
   public ToggleHandler(boolean granted, Object target, MutableState holder, int mode) {
      this.mode = mode;
      this.granted = granted;
      this.target = target;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      Boolean checked = (Boolean) value;
      switch (mode) {
      case 0: {
         // Unlike mode 1, mode 0 saves the preference and sets the state whether or not permission
         // is granted.
         boolean enabled = checked;
         SharedPreferences prefs = PlayerUi.prefs;
         if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
               SharedPreferences.Editor edited = editor.putBoolean("orb", enabled);
               if (edited != null) {
                  edited.apply();
               }
            }
         }

         ((MutableState) this.holder).setValue(checked);
         // 268435456 equals Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity
         // is started from a context that is not an Activity.
         if (enabled && !this.granted) {
            Context context = (Context) this.target;
            // The "package:" URI points the settings screen at this app's own package.
            Uri uri = Uri.parse("package:" + context.getPackageName());
            context.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri)
                  .addFlags(268435456));
         }

         NowListener.Companion.getClass();
         NowListener listener = NowListener.instance;
         // The sync runs for both on and off, but only when NowListener.instance is non-null.
         if (listener != null) {
            listener.syncOrb();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         boolean enabled = checked;
         MutableState state = (MutableState) this.holder;
         if (!enabled) {
            SharedPreferences prefs = PlayerUi.prefs;
            if (prefs != null) {
               SharedPreferences.Editor editor = prefs.edit();
               if (editor != null) {
                  SharedPreferences.Editor edited = editor.putBoolean("weather", false);
                  if (edited != null) {
                     edited.apply();
                  }
               }
            }

            state.setValue(Boolean.FALSE);
         } else if (this.granted) {
            SharedPreferences prefs = PlayerUi.prefs;
            if (prefs != null) {
               SharedPreferences.Editor editor = prefs.edit();
               if (editor != null) {
                  SharedPreferences.Editor edited = editor.putBoolean("weather", true);
                  if (edited != null) {
                     edited.apply();
                  }
               }
            }

            state.setValue(Boolean.TRUE);
         } else {
            ((ActivityResultLauncher) this.target).launch("android.permission.ACCESS_COARSE_LOCATION");
         }

         return Unit.INSTANCE;
      }
      default: {
         boolean enabled = checked;
         Function1 callback = (Function1) this.target;
         // The callback is called only for off, or for on with permission. Otherwise nothing is
         // forwarded.
         if (!enabled) {
            callback.invoke(Boolean.FALSE);
         } else if (this.granted) {
            callback.invoke(Boolean.TRUE);
         } else {
            ((ActivityResultLauncher) this.holder).launch("android.permission.POST_NOTIFICATIONS");
         }

         return Unit.INSTANCE;
      }
      }
   }
}
