/*
 * Runs one of four menu actions chosen by kind, all working on the single state holder value. The
 * actions build a diagnostic report into it, copy its text to the clipboard, search for its text
 * as a song in an installed music player, or open a time picker seeded from it. The constructor's
 * last argument fixes which action runs and what type value must hold: a String for 1 and 2, and a
 * Number of minutes for the picker.
 */
package app.ui;

import androidx.compose.runtime.MutableState;



import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;

import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import org.json.JSONObject;

import app.launch.NeteaseLauncher;
import app.music.DiagnosticReport;
import app.music.MusicLauncher;
import app.music.PlayerInfo;

public final class MenuActionCallback implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState value;

    public MenuActionCallback(Context context, MutableState mutableState, int i) {
        this.kind = i;
        this.context = context;
        this.value = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                DiagnosticReport diagnosticReport = DiagnosticReport.INSTANCE;
                // This overwrites whatever value held with the report built for this context.
                value.setValue(DiagnosticReport.buildReport(context));
                return Unit.INSTANCE;
            case 1:
                ((ClipboardManager) context.getSystemService(ClipboardManager.class)).setPrimaryClip(ClipData.newPlainText("微光自检", (String) value.getValue()));
                Toast.makeText(context, "已复制", 0).show();
                return Unit.INSTANCE;
            case 2:
                MusicLauncher musicLauncher = MusicLauncher.INSTANCE;
                // The held title goes through StringsKt.trim first, and that same string is used by
                // every search path below.
                String query = StringsKt.trim((CharSequence) (String) value.getValue()).toString();
                String choosePlayerPackage = MusicLauncher.resolvePlayer(context);
                // The app itself is never used as the player; fall back to the first installed one.
                if (choosePlayerPackage == null || choosePlayerPackage.equals("example.weiguang")) {
                    // If no installed player is found, the action ends here with nothing launched
                    // or copied.
                    PlayerInfo playerInfo = (PlayerInfo) CollectionsKt.firstOrNull(MusicLauncher.getInstalledApps(context));
                    if (playerInfo == null) {
                        return Unit.INSTANCE;
                    }
                    choosePlayerPackage = playerInfo.pkg;
                }
                // The first special-cased package gets a direct search through its own launcher
                // and skips the clipboard step entirely.
                if (choosePlayerPackage.equals("com.netease.cloudmusic")) {
                    NeteaseLauncher.searchSong(context, query);
                } else {
                    if (choosePlayerPackage.equals("cn.toside.music.mobile")) {
                        try {
                            // The search text becomes the keywords field of a JSON object, which
                            // is URL-encoded into the data query parameter, and the intent is
                            // limited to that one package.
                            Uri parse = Uri.parse("lxmusic://music/search?data=" + Uri.encode(new JSONObject().put("keywords", query).toString()));
                            context.startActivity(new Intent("android.intent.action.VIEW", parse).setPackage("cn.toside.music.mobile").addFlags(268435456));
                            // A successful start ends the action here; any Throwable from building
                            // or starting the intent drops through to the clipboard path.
                            return Unit.INSTANCE;
                        } catch (Throwable unused) {
                        }
                    }
                    // Without a direct search, copy the title and open the player for manual pasting.
                    try {
                        ((ClipboardManager) context.getSystemService(ClipboardManager.class)).setPrimaryClip(ClipData.newPlainText("歌名", query));
                    } catch (Throwable unused2) {
                    }
                    // The player is opened even when the clipboard write failed, and the toast
                    // names both the query and the player's label.
                    MusicLauncher.launchApp(context, choosePlayerPackage);
                    MusicLauncher.INSTANCE.showToast(context, "已复制「" + query + "」，在" + MusicLauncher.getAppLabel(choosePlayerPackage) + "里粘贴搜索");
                }
                return Unit.INSTANCE;
            default:
                Context context2 = context;
                NightlyTimeListener nightlyTimeListener = new NightlyTimeListener(context2, value);
                // value holds minutes since midnight, split into hour and minute for a 24-hour
                // picker, so 450 opens the picker at 7:30.
                new TimePickerDialog(context2, nightlyTimeListener, ((Number) value.getValue()).intValue() / 60, ((Number) value.getValue()).intValue() % 60, true).show();
                return Unit.INSTANCE;
        }
    }
}
