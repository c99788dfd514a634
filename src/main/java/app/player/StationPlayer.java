/*
 * The bar of the radio station that is playing: its name, tag and how long it has been on (redrawn
 * every five seconds by TimedRetry while it plays), with a stop button and a skip button.
 */
package app.player;

import app.ui.SettingsScreens;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.media.util.ComposeUtils;
import app.music.NowPlaying;
import app.music.Station;
import app.ui.ContentWrapper;
import app.ui.ThemeColors;
import app.ui.TimedRetryKt;
import app.ui.UiCompat;
import java.util.Locale;
import kotlin.jvm.functions.Function0;

public final class StationPlayer {

    /**
     * Draws the bar for station. duration is the stream's length when it has one (0 for live radio);
     * onStop pauses or resumes, onSkip moves to the next station of the list that is playing.
     */
    public static final void StationPlayerBar(Station station, NowPlaying nowPlaying, long duration, boolean playing, Function0 onStop, Function0 onSkip, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1760317419);
        Object held = composer.rememberedValue();
        if (held == Composer.Companion.getEmpty()) {
            held = SnapshotIntStateKt.mutableIntStateOf(0);
            composer.updateRememberedValue(held);
        }
        MutableIntState ticks = (MutableIntState) held;
        TimedRetryKt.TimedRetry(playing, ticks, composer, 0);
        // Reading the tick count makes each tick redraw the elapsed time.
        ticks.getIntValue();
        long position = nowPlaying == null ? 0L : nowPlaying.currentPosition();
        String elapsed = duration > 0L ? clock(position) + " / " + clock(duration) : clock(position);
        String state = playing ? "正在播放" : "已暂停";
        String tag = station.tag == null || station.tag.length() == 0 ? "" : " · " + station.tag;

        Modifier base = Modifier.Companion;
        Modifier bar = UiCompat.paddingHV(ComposeUtils.glass(SizeKt.fillMaxWidth(base, 1.0F), 22, 4), 16, 12);
        SettingsScreens.startLayout(composer, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48), bar);
        Modifier texts = UiCompat.padding(RowScopeInstance.INSTANCE.weight(base, 1.0F, true), 0, 0, 10, 0);
        SettingsScreens.startLayout(composer, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0), texts);
        UiCompat.text(station.name, null, ThemeColors.colorPrimary, TextUnitKt.getSp(15), FontWeight.Companion.getBold(), null, 0, 0L, 2, 1, composer, 0);
        UiCompat.text(state + tag + " · " + elapsed, null, ThemeColors.colorTertiary, TextUnitKt.getSp(12), null, null, 0, 0L, 2, 1, composer, 0);
        composer.endNode();
        UiCompat.text(playing ? "停" : "播", UiCompat.paddingHV(UiCompat.clickable(base, true, onStop), 10, 6), ThemeColors.colorError, TextUnitKt.getSp(15), FontWeight.Companion.getBold(), null, 0, 0L, 0, 0, composer, 0);
        UiCompat.text("换台", UiCompat.paddingHV(UiCompat.clickable(base, true, onSkip), 10, 6), ThemeColors.colorSecondary, TextUnitKt.getSp(15), null, null, 0, 0L, 0, 0, composer, 0);
        composer.endNode();
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new ContentWrapper(station, nowPlaying, duration, playing, onStop, onSkip, changed));
        }
    }

    /** m:ss of a millisecond count. */
    private static String clock(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60L, seconds % 60L);
    }
}
