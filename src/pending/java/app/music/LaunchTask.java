/*
 * Runnable whose work is chosen by mode: 0 opens MainActivity, 1 hands a mode-2 task to a new
 * background thread, and any other value calls y2.d_2.s.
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
            case 1:
                // Each run builds a new executor with no core threads and at most one thread, so
                // mode-2 work leaves the calling thread.
                new java.util.concurrent.ThreadPoolExecutor(0, 1, 0L, java.util.concurrent.TimeUnit.MILLISECONDS, new java.util.concurrent.LinkedBlockingQueue()).execute(new LaunchTask(context, 2));
                break;
            default:
                y2.d_2.s(context, new K1.i_2(1), y2.d_2.a, false);
                break;
        }
    }
}
