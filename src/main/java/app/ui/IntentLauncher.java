/*
 * A no-argument action whose target code decides what to open from the given Context. Targets 0
 * and 3 open the notification listener settings, 1 calls MusicLauncher.openMarket, 2 calls
 * LibraryManager.startSync, 4 opens one web page, and every other value opens a second page. Each
 * branch returns the unit value Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class IntentLauncher implements Function0 {
    public final android.content.Context context;
    public final int target;

    public IntentLauncher(android.content.Context context, int target) {
        this.target = target;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        android.content.Context context = this.context;
        switch (this.target) {
            case 0:
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which Android requires
                // when startActivity is called from a Context that is not an Activity.
                context.startActivity(new android.content.Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS").addFlags(268435456));
                return unit;
            case 1:
                app.music.MusicLauncher musicLauncher = app.music.MusicLauncher.INSTANCE;
                app.music.MusicLauncher.openMarket(context);
                return unit;
            case 2:
                app.music.LibraryManager libraryManager = app.music.LibraryManager.INSTANCE;
                app.music.LibraryManager.startSync(context);
                return unit;
            case 3:
                context.startActivity(new android.content.Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS").addFlags(268435456));
                return unit;
            case 4:
                context.startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("https://code.example/project")).addFlags(268435456));
                return unit;
            default:
                context.startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("https://site.example")).addFlags(268435456));
                return unit;
        }
    }
}
