/*
 * Runnable whose work is chosen by mode: 0 opens MainActivity. Modes 1 and 2 were androidx
 * ProfileInstallerInitializer lambdas merged into this class by R8 (a library this app does not
 * use); they are left out (README).
 */
package app.music;

public final class LaunchTask implements Runnable {
    public final android.content.Context context;
    public final int mode;

    public LaunchTask(android.content.Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                android.content.Context app = context;
                // Any failure while starting the activity is swallowed, so mode 0 never throws.
                try {
                    app.startActivity(new android.content.Intent(app, com.jaltalia.weiguang.MainActivity.class).addFlags(268566528));
                } catch (Throwable unused) {
                }
                break;
            default:
                break;
        }
    }
}
