/*
 * Runs a callback once a runtime permission is held, and otherwise asks the launcher to request
 * it. kind 0 checks microphone recording. Any other kind checks notification posting, which is
 * only requested on API 33 and above, so older devices go straight to onGranted.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequest implements Function0 {
    public final int kind;
    public final Context context;
    public final Function0 onGranted;
    public final ManagedActivityResultLauncher launcher;

    public PermissionRequest(Context context, Function0 onGranted, ManagedActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.context = context;
        this.onGranted = onGranted;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held,
                // so any other result goes to the launcher.
                if (context.checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
                    onGranted.invoke();
                } else {
                    launcher.launch("android.permission.RECORD_AUDIO");
                }
                return Unit.INSTANCE;
            default:
                {
                    Context context = this.context;
                    Intrinsics.checkNotNullParameter(context, "ctx");
                    // Below API 33 the short-circuit skips the permission check entirely and
                    // onGranted runs at once.
                    if (Build.VERSION.SDK_INT >= 33
                            && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                        launcher.launch("android.permission.POST_NOTIFICATIONS");
                    } else {
                        onGranted.invoke();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
