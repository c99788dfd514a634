/*
 * Builds the settings screen and the two bottom sheets by driving the Compose composer directly
 * rather than through inline layout calls. Each composable opens a restart group, emits layout
 * nodes with startLayout (or startCard and rowTexts), closes every one of them with endNode, and
 * hands the runtime a lambda that re-runs it with the same arguments. UI state is kept in
 * composition slots through the remember helpers, and the settings states are seeded once from
 * PlayerUi.prefs. Edits leave each row through small action objects built with the states they
 * write. Because slots are read positionally, the remember calls must run in the same order on
 * every composition, and conditional parts sit in their own replace groups.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.core.content.ContextCompat;
import app.core.PlayerUi;
import app.media.util.ComposeUtils;
import app.music.AiService;
import app.music.IconLoadAction;
import app.music.MusicLauncher;
import app.music.PlayerInfo;
import app.music.PresetEntry;
import app.music.PresetSpec;
import app.music.Server;
import app.music.ServerClient;
import app.music.SongComposer;
import app.util.StringBuilderUtils;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.music.AcrConfig;
import kotlin.collections.CollectionsKt;

/**
 * The app's own composables: the settings screen with its rows and sections, the
 * song-generation and hum-recognition sheets, the pill button and the remembered cover image.
 */
public final class SettingsScreens {

    // The generation and hum sheets and the pill button.

    /**
     * The "作一首" song-generation sheet (mode "gen"): LyricsEditorScreen on the sheet frame.
     * It holds the prompt (first the seed), the vocals choice (true = 纯音乐), the song made last,
     * and reads SongComposer's busy flag and progress line. Without a generation key the screen
     * offers "去设置", which closes the sheet and opens settings.
     */
    public static final void GenerationSheet(MutableFloatState time, long accent, String seed, Function0 onClose, Function0 onOpenSettings, Composer composer, int changed) {
        // Everything up to endRestartGroup is one restartable group, and the remember helpers
        // below take its slots in call order, so these calls must not be reordered or made
        // conditional.
        composer = composer.startRestartGroup(1094326214);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The scope lives as long as the sheet stays composed, so a generation started from it is
        // cancelled when the sheet closes.
        CoroutineScope scope = rememberScope(composer);
        // collectAsState hands back produceState's MutableState; the screen and RecordAction only read it.
        MutableState recording = (MutableState) SnapshotStateKt.collectAsState(SongComposer.getBusy(), EmptyCoroutineContext.INSTANCE, composer, 0, 0);
        MutableState titleText = (MutableState) SnapshotStateKt.collectAsState(SongComposer.getProgress(), EmptyCoroutineContext.INSTANCE, composer, 0, 0);
        // seed only fills the prompt on the first composition; a different seed passed while the
        // sheet stays open does not replace what was typed.
        MutableState lyricsText = rememberState(composer, seed);
        MutableState vocalEnabled = rememberState(composer, Boolean.FALSE);
        MutableState editing = rememberState(composer, null);
        // rememberComposableLambda keeps one lambda object at this slot and swaps in the freshly
        // built screen block, so SheetFrame receives a stable content value while the screen still
        // sees the current states.
        ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1208532706, true, new LyricsEditorScreen(onClose, onOpenSettings, time,
                recording, accent, lyricsText, vocalEnabled, titleText, editing, context, scope), composer, 54);
        SheetFrame(onClose, content, composer);
        // endRestartGroup returns null when nothing in the group read state, since nothing could
        // then ask for a restart; otherwise the wrapper re-runs the sheet with the same arguments.
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new ComposableLambdaWrapper(time, accent, seed, onClose, onOpenSettings, changed));
        }
    }

    /**
     * The "哼一段" hum-recognition sheet (mode "hum"): RecognitionScreen on the sheet frame.
     * Status runs idle (or setup while ACRCloud is not set) → rec → think → done, with the input
     * level, the take's progress, the error line and the guesses; start asks for the microphone
     * first (PermissionRequest), then records and identifies (RecordAction 0 → ChatStreamTask).
     */
    public static final void HumSheet(MutableFloatState time, long accent, Function0 onClose, Function0 onOpenSettings, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1765519010);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        CoroutineScope scope = rememberScope(composer);
        // The idle or setup choice is made on the first composition only; saving ACRCloud settings
        // while the sheet stays open does not move it out of setup.
        MutableState status = rememberState(composer, AcrConfig.isAcrConfigured() ? "idle" : "setup");
        MutableFloatState level = rememberFloatState(composer);
        MutableFloatState progress = rememberFloatState(composer);
        MutableState recognized = rememberState(composer, "");
        MutableState results = rememberState(composer, CollectionsKt.emptyList());
        composer.startReplaceGroup(-1765514402);
        // The start action is rebuilt only on the first composition or when the scope instance
        // changes, so the permission handler built below keeps calling the same action across
        // recompositions.
        boolean scopeChanged = composer.changedInstance(scope);
        Object held = composer.rememberedValue();
        if (scopeChanged || held == Composer.Companion.getEmpty()) {
            held = new RecordAction(scope, status, recognized, results, progress, level);
            composer.updateRememberedValue(held);
        }
        Function0 onStart = (Function0) held;
        // The replace group keeps these two slots apart from the ones that follow.
        composer.endReplaceGroup();
        // A refused microphone leaves the reason in the error line.
        ManagedActivityResultLauncher launcher = ComposeUtils.rememberLauncher(new ActivityResultContracts.RequestPermission(), new PermissionResultHandler(onStart, recognized, 0), composer, 0);
        // RecognitionScreen gets both onStart and the launcher, so the screen can either start
        // directly or ask for the microphone first, and the permission handler runs onStart when
        // the answer allows it.
        ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1371930358, true, new RecognitionScreen(time, accent, status, level, progress,
                onClose, onOpenSettings, context, onStart, launcher, recognized, results), composer, 54);
        SheetFrame(onClose, content, composer);
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new ThemedScreenContent(time, accent, onClose, onOpenSettings, changed));
        }
    }

    /**
     * The pill button of the sheets and the share panel. Selected (the default) fills it
     * with color (default: the coral accent) under white text; otherwise it is a light pill with
     * grey text. Bit 1 of defaults takes the default selected, bit 2 the default color.
     */
    public static final void PillButton(String label, boolean selected, long color, Function0 onClick, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(-1139584166);
        // For example, defaults 2 fills the pill even when selected is false; defaults 0 with
        // selected false gives the light pill with grey text.
        boolean filled = (defaults & 2) != 0 || selected;
        // With bit 4 set the color argument is ignored and colorError fills the pill.
        long fill = (defaults & 4) != 0 ? ThemeColors.colorError : color;
        // The modifiers apply outer to inner: clip first, so the background and the click ripple
        // follow the rounded shape, and the 18 by 9 padding last, so it sits inside the fill and
        // is tappable; a corner radius of 999 is far more than half the pill's height, so the ends
        // come out round.
        Modifier pill = UiCompat.paddingHV(UiCompat.clickable(UiCompat.background(ClipKt.clip(Modifier.Companion, UiCompat.roundedCornerShape(999)),
                filled ? fill : UiCompat.colorCopyAlpha(UiCompat.colorWhite(), 0.7F), RectangleShapeKt.getRectangleShape()), true, onClick), 18, 9);
        // maxLines 1 keeps the label on one line; medium weight is used only on the filled pill.
        UiCompat.text(label, pill, filled ? UiCompat.colorWhite() : ThemeColors.colorSecondary, TextUnitKt.getSp(14),
                filled ? FontWeight.Companion.getMedium() : null, null, 0, 0L, 0, 1, composer, 0);
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new ActionButton(label, selected, color, onClick, changed, defaults));
        }
    }

    /**
     * The bottom-sheet frame of the two sheets: a dim scrim over the home screen that closes on a
     * tap (as back does), and at the bottom a glass card, above the keyboard, that hosts content.
     */
    private static void SheetFrame(Function0 onClose, ComposableLambda content, Composer composer) {
        // Enabled unconditionally, so while a sheet is composed the system back closes it instead
        // of leaving the screen.
        BackHandlerKt.BackHandler(true, onClose, composer, 0, 0);
        // The scrim fills the whole screen at 30% black and takes taps without a ripple; it gets
        // its own interaction source slot, separate from the card's.
        Modifier scrim = UiCompat.clickableNoIndication(UiCompat.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                UiCompat.colorCopyAlpha(UiCompat.colorBlack(), 0.3F), RectangleShapeKt.getRectangleShape()), rememberInteractionSource(composer), onClose);
        // A Box aligned to the bottom centre, so the card sits at the bottom of the scrim.
        startLayout(composer, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomCenter(), false), scrim);
        // The card takes its own taps, so only taps beside it close the sheet.
        Modifier card = UiCompat.paddingAll(UiCompat.clickableNoIndication(ComposeUtils.glass(UiCompat.paddingAll(WindowInsetsPadding_androidKt.imePadding(
                WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F))), 10), 26, 10),
                rememberInteractionSource(composer), SHEET_TAP), 20);
        startLayout(composer, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0), card);
        // The content is invoked with changed 0, passing no argument-change information to it.
        content.invoke(composer, Integer.valueOf(0));
        // The first endNode closes the card column and the second the scrim box, in the reverse
        // order of the two startLayout calls.
        composer.endNode();
        composer.endNode();
    }

    /** A tap on a sheet's card: nothing, so that it does not reach the scrim. */
    private static final Function0 SHEET_TAP = () -> Unit.INSTANCE;

    /**
     * The state is created on the first composition at this slot and the same object is returned
     * afterwards, starting at 0.
     */
    private static MutableFloatState rememberFloatState(Composer composer) {
        Object held = composer.rememberedValue();
        if (held == Composer.Companion.getEmpty()) {
            held = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
            composer.updateRememberedValue(held);
        }
        return (MutableFloatState) held;
    }

    /**
     * One interaction source per call site; SheetFrame calls this twice and so gets two separate
     * sources.
     */
    private static MutableInteractionSource rememberInteractionSource(Composer composer) {
        Object held = composer.rememberedValue();
        if (held == Composer.Companion.getEmpty()) {
            held = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(held);
        }
        return (MutableInteractionSource) held;
    }

    // The settings screen, its rows and sections, and the cover image.

    /** The DJ's personas, in the order of the "persona" preference index (DjAssistant's list). */
    private static final String[] PERSONAS = {"温柔", "元气", "损友", "安静", "文艺"};

    /**
     * The settings screen (tab 3, full screen). Back, by the header or the system, calls
     * onBack. One scrolling column: the AI, song-generation and recognition sections, the player app,
     * the persona, the switches (autoplay, weather, orb, spectrum, nightly card and its time), the
     * media servers, diagnostics and links.
     */
    public static final void SettingsScreen(Function0 onBack, Composer composer, int changed) {
        // onBack is the only argument, tracked in dirty: 4 when it is a different instance from
        // the last composition, 2 when it is the same.
        composer = composer.startRestartGroup(-1205374431);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(onBack) ? 4 : 2;
        }
        // The body is skipped only when onBack is reported unchanged and the composer allows
        // skipping; the restart group is ended and the restart lambda registered in either case.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            BackHandlerKt.BackHandler(true, onBack, composer, 0, 0);
            // These states read the preferences only on the first composition; later writes go
            // through the rows' handlers, not back through these reads.
            MutableState player = rememberState(composer, prefString("player", ""));
            MutableState persona = rememberState(composer, Integer.valueOf(prefInt("persona", 0)));
            MutableState autoplay = rememberState(composer, Boolean.valueOf(prefBool("autoplay")));
            MutableState weather = rememberState(composer, Boolean.valueOf(prefBool("weather")));
            MutableState orb = rememberState(composer, Boolean.valueOf(prefBool("orb")));
            MutableState spectrum = rememberState(composer, Boolean.valueOf(prefBool("spectrum")));
            MutableState nightly = rememberState(composer, Boolean.valueOf(prefBool("nightly")));
            // nightlyAt holds minutes after midnight; the default 22 * 60 = 1320 means 22:00.
            MutableState nightlyAt = rememberState(composer, Integer.valueOf(prefInt("nightlyAt", 22 * 60)));
            // These grants are read again on every composition rather than remembered, so they
            // reflect the permission state at the time of the latest composition.
            boolean canOverlay = Settings.canDrawOverlays(context);
            boolean locationGranted = granted(context, "android.permission.ACCESS_COARSE_LOCATION");
            boolean micGranted = granted(context, "android.permission.RECORD_AUDIO");
            // Below API 33 there is no POST_NOTIFICATIONS runtime permission, so notifications
            // count as granted there.
            boolean notifyGranted = Build.VERSION.SDK_INT < 33 || granted(context, "android.permission.POST_NOTIFICATIONS");
            // Each permission answer lands in the switch it was asked for.
            ManagedActivityResultLauncher locationLauncher = ComposeUtils.rememberLauncher(new ActivityResultContracts.RequestPermission(), new SettingsUpdater(weather, 15), composer, 0);
            ManagedActivityResultLauncher micLauncher = ComposeUtils.rememberLauncher(new ActivityResultContracts.RequestPermission(), new PrefToggleHandler(context, spectrum, 0), composer, 0);
            ManagedActivityResultLauncher notifyLauncher = ComposeUtils.rememberLauncher(new ActivityResultContracts.RequestPermission(), new PrefToggleHandler(context, nightly, 2), composer, 0);
            // The orb follows the overlay permission: coming back with it granted shows the orb.
            EffectsKt.LaunchedEffect(Boolean.valueOf(canOverlay), new SyncOrbJob(2, null), composer, 0);

            Modifier base = Modifier.Companion;
            // statusBarsPadding comes before verticalScroll, so the scrolled content stays below
            // the status bar, and the 16 by 12 padding is inside the scrolling area.
            Modifier screen = UiCompat.paddingHV(ScrollKt.verticalScroll(WindowInsetsPadding_androidKt.statusBarsPadding(SizeKt.fillMaxSize(base, 1.0F)), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 16, 12);
            // The outer column stays open until the last endNode of the body; the sections in
            // between are its children, 14 dp apart.
            startLayout(composer, ColumnKt.columnMeasurePolicy(UiCompat.spacedBy(14), Alignment.Companion.getStart(), composer, 0), screen);
            startLayout(composer, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48), SizeKt.fillMaxWidth(base, 1.0F));
            // The header back text calls the same onBack as the system back handled above.
            UiCompat.text("‹ 返回", UiCompat.paddingHV(UiCompat.clickable(base, true, onBack), 4, 6), ThemeColors.colorSecondary, TextUnitKt.getSp(15), null, null, 0, 0L, 0, 0, composer, 0);
            UiCompat.text("设置", UiCompat.padding(base, 12, 0, 0, 0), ThemeColors.colorPrimary, TextUnitKt.getSp(22), FontWeight.Companion.getBold(), ThemeColors.textStyle, 0, 0L, 0, 0, composer, 0);
            // Closes only the header row; the screen column is still open.
            composer.endNode();

            // Each section is called with changed 0, and each skips its whole body whenever the
            // composer is skipping.
            AiProviderSection(0, composer);
            GenProviderSection(0, composer);
            AcrSection(0, composer);

            // startCard opens a card column that the endNode after the player rows closes.
            startCard(composer, "点歌用的播放器", "微光把歌交给它来放");
            List apps = MusicLauncher.INSTANCE.getInstalledApps(context);
            String chosen = (String) player.getValue();
            // The automatic row is selected when the saved player is the empty string, and its
            // saver is built with that same empty package.
            SettingsClickRow("自动", "正在放的、上次用的，或网易云音乐", chosen.length() == 0, new PlayerPreferenceSaver("", player, 2), composer, 0);
            // One row per installed player, selected when its package equals the saved one; the
            // list is fetched on every composition.
            for (Object item : apps) {
                PlayerInfo info = (PlayerInfo) item;
                SettingsClickRow(info.name, info.pkg, info.pkg.equals(chosen), new PlayerPreferenceSaver(info.pkg, player, 2), composer, 0);
            }
            boolean hasPlayer = !apps.isEmpty();
            // With no player installed the same row changes text and offers a download instead of
            // a test play; ServiceToggleAction is told which case applies through hasPlayer.
            SettingsClickRow(hasPlayer ? "试着放一下" : "去下载一个音乐 App", hasPlayer ? "让选中的播放器开始播放" : "还没装能点歌的播放器", false, new ServiceToggleAction(context, hasPlayer), composer, 0);
            composer.endNode();

            startCard(composer, "DJ 的性格", "影响它说话的语气");
            // The persona preference is an index into PERSONAS; index 2 selects "损友", and only the
            // row whose index equals the saved value shows the check.
            int current = ((Integer) persona.getValue()).intValue();
            for (int i = 0; i < PERSONAS.length; i++) {
                SettingsClickRow(PERSONAS[i], "", i == current, new PersonaSelector(i, persona, 2), composer, 0);
            }
            composer.endNode();

            startCard(composer, "开关", null);
            SettingsSwitchRow("打开就放歌", "启动微光时让播放器接着放", isOn(autoplay), new SettingsUpdater(autoplay, 14), composer, 0);
            // Each permission switch gets its current grant with its handler, so a handler can act
            // at once when the permission is already there or ask through its launcher otherwise.
            SettingsSwitchRow("天气", "DJ 说话时参考当地天气（需要大致位置）", isOn(weather), new ToggleHandler(locationGranted, locationLauncher, weather, 1), composer, 0);
            SettingsSwitchRow("悬浮球", "在别的 App 上面显示微光的小球", isOn(orb), new ToggleHandler(canOverlay, context, orb, 0), composer, 0);
            SettingsSwitchRow("频谱", "跟着音乐跳动的频谱（需要录音权限）", isOn(spectrum), new SpectrumToggle(micGranted, context, micLauncher, spectrum), composer, 0);
            SettingsSwitchRow("每晚卡片", "每天晚上送一张今天的听歌卡片", isOn(nightly), new ToggleHandler(new PrefToggleHandler(context, nightly, 2), notifyGranted, notifyLauncher), composer, 0);
            // The time row exists only while the nightly card is on; the replace group keeps its
            // slots from shifting the ones that follow when it appears or disappears.
            composer.startReplaceGroup(-1881946730);
            if (isOn(nightly)) {
                int minutes = ((Number) nightlyAt.getValue()).intValue();
                // The minutes are shown as hours and minutes: 1320 gives "22:00", 450 gives
                // "07:30".
                SettingsClickRow("卡片时间", String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60), false, new MenuActionCallback(context, nightlyAt, 3), composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();

            ServersSection(0, composer);
            DiagnosticsSection(0, composer);

            // A tappable card of its own rather than a row, built by SettingsCard around a title
            // and note.
            SettingsCard(new IntentLauncher(context, 3), ComposableLambdaKt.rememberComposableLambda(-1647925519, true, new CardLines("通知使用权", "微光靠它知道你在听什么；关掉了就在这里打开"), composer, 54), composer, 0);
            startCard(composer, "关于", null);
            SettingsClickRow("项目主页", "代码和说明", false, new IntentLauncher(context, 4), composer, 0);
            SettingsClickRow("官网", "", false, new IntentLauncher(context, 5), composer, 0);
            composer.endNode();
            // Empty room at the bottom so the last card can be scrolled clear of the screen edge.
            SettingsGap(48, composer, 0);
            composer.endNode();
        }
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            // Registers the re-run with the original changed value, not the computed dirty bits.
            restart.updateScope(new ComposeDispatcher(changed, 2, onBack));
        }
    }

    /** A settings switch row: title and note on the left, a switch that calls onToggle. */
    public static final void SettingsSwitchRow(String title, String subtitle, boolean on, Function1 onToggle, Composer composer, int changed) {
        composer = composer.startRestartGroup(1733412107);
        // The 6 dp vertical padding is smaller than the click row's 8, leaving room for the
        // switch's own height.
        Modifier row = UiCompat.paddingHV(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0, 6);
        startLayout(composer, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48), row);
        rowTexts(composer, title, subtitle);
        // Only checked and onCheckedChange are given; the mask defaults modifier, thumb, enabled,
        // colours and interaction source.
        SwitchKt.Switch(on, onToggle, null, null, false, null, null, composer, 0, 124);
        composer.endNode();
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new MediaControlRow(title, subtitle, on, onToggle, changed, 0));
        }
    }

    /** A settings clickable row: title and note, a check mark when selected, else a chevron. */
    public static final void SettingsClickRow(String title, String subtitle, boolean selected, Function0 onClick, Composer composer, int changed) {
        composer = composer.startRestartGroup(-606424373);
        // clickable comes before the padding, so the whole row including its padding takes the
        // tap.
        Modifier row = UiCompat.paddingHV(UiCompat.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), true, onClick), 0, 8);
        startLayout(composer, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48), row);
        rowTexts(composer, title, subtitle);
        // A selected row shows the check in colorError at 16 sp; others show the chevron in the
        // tertiary colour at 20 sp.
        UiCompat.text(selected ? "✓" : "›", null, selected ? ThemeColors.colorError : ThemeColors.colorTertiary, TextUnitKt.getSp(selected ? 16 : 20), null, null, 0, 0L, 0, 0, composer, 0);
        composer.endNode();
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new MediaControlRow(title, subtitle, selected, onClick, changed, 1));
        }
    }

    /**
     * A settings text-field row for keys and URLs: the name above a one-line field showing
     * value; every edit goes to onSave (a saver such as ApiFieldSaver or SettingsUpdater). Bit 2 of
     * defaults leaves the hint empty, bit 3 makes the field plain; secret fields show dots.
     */
    public static final void SettingsFieldRow(String name, String value, String hint, boolean secret, Function1 onSave, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(2036418203);
        // For example, defaults 4 gives an empty hint whatever hint holds, and a null hint also
        // becomes empty.
        String shownHint = (defaults & 4) != 0 || hint == null ? "" : hint;
        // Bit 8 forces the field plain even when secret is true; defaults 12 therefore gives a
        // plain field with no hint.
        boolean hidden = (defaults & 8) == 0 && secret;
        // A null value is shown and edited as an empty field.
        String text = value == null ? "" : value;
        Modifier base = Modifier.Companion;
        startLayout(composer, ColumnKt.columnMeasurePolicy(UiCompat.spacedBy(4), Alignment.Companion.getStart(), composer, 0), UiCompat.paddingHV(SizeKt.fillMaxWidth(base, 1.0F), 0, 4));
        UiCompat.text(name, null, ThemeColors.colorSecondary, TextUnitKt.getSp(13), null, null, 0, 0L, 0, 0, composer, 0);
        Modifier box = UiCompat.paddingHV(ComposeUtils.glass(SizeKt.fillMaxWidth(base, 1.0F), 14, 1), 12, 10);
        // The hint and the text field share one top-start Box, so the hint is drawn in the same
        // place the typed text will appear.
        startLayout(composer, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false), box);
        composer.startReplaceGroup(1046707529);
        // The hint is emitted only while the field is empty; the replace group keeps its
        // appearance from shifting the field's slots.
        if (text.length() == 0) {
            UiCompat.text(shownHint, null, ThemeColors.colorTertiary, TextUnitKt.getSp(14), null, null, 0, 0L, 2, 1, composer, 0);
        }
        composer.endReplaceGroup();
        // Secret fields show each character as a bullet while onSave still receives the real text.
        VisualTransformation mask = hidden ? new PasswordVisualTransformation('\u2022') : VisualTransformation.Companion.getNone();
        // Given: modifier, text style, single line, visual transformation and cursor brush; the
        // mask defaults the rest.
        BasicTextFieldKt.BasicTextField(text, onSave, SizeKt.fillMaxWidth(base, 1.0F), false, false, UiCompat.textStyle(ThemeColors.colorPrimary, TextUnitKt.getSp(14)), null, null, true, 0, 0, mask, null, null, UiCompat.solidColor(ThemeColors.colorError), null, composer, 0, 0, 46808);
        composer.endNode();
        composer.endNode();
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new WidgetContent(name, value, hint, secret, onSave, changed, defaults));
        }
    }

    /**
     * A status row: a dot, the label (or a waiting line while busy) and, when not busy,
     * a "测试" action; the connection test shows its result here.
     */
    public static final void StatusRow(int changed, Composer composer, Function0 action, String label, boolean busy) {
        composer = composer.startRestartGroup(-1017447405);
        Modifier base = Modifier.Companion;
        startLayout(composer, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48), UiCompat.paddingHV(SizeKt.fillMaxWidth(base, 1.0F), 0, 8));
        // An empty or null label falls back to a waiting line while busy and an invitation line
        // otherwise; any other label is shown as it is.
        String text = label == null || label.length() == 0 ? (busy ? "测试中…" : "发一句话，看看能不能连上") : label;
        // The dot is the accent while busy, the link colour when the text starts with "✓" (for
        // example "✓ 连上了"), and tertiary otherwise.
        long dot = busy ? ThemeColors.colorAccent : text.startsWith("✓") ? ThemeColors.colorLink : ThemeColors.colorTertiary;
        UiCompat.text("●", null, dot, TextUnitKt.getSp(10), null, null, 0, 0L, 0, 0, composer, 0);
        UiCompat.text(text, UiCompat.padding(RowScopeInstance.INSTANCE.weight(base, 1.0F, true), 8, 0, 0, 0), ThemeColors.colorSecondary, TextUnitKt.getSp(13), null, null, 0, 0L, 0, 0, composer, 0);
        composer.startReplaceGroup(-1017430520);
        // The test action is not drawn while busy, so it cannot be tapped during a running test.
        if (!busy) {
            UiCompat.text("测试连接", UiCompat.paddingHV(UiCompat.clickable(base, true, action), 10, 4), ThemeColors.colorError, TextUnitKt.getSp(14), FontWeight.Companion.getBold(), null, 0, 0L, 0, 0, composer, 0);
        }
        composer.endReplaceGroup();
        composer.endNode();
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new TextContent(label, busy, action, changed));
        }
    }

    /** A settings card with an action: a glass card that calls action when tapped, around content. */
    public static final void SettingsCard(Function0 action, ComposableLambda content, Composer composer, int changed) {
        composer = composer.startRestartGroup(-478316090);
        // clickable sits between the glass and the inner 16 padding, so the whole card, padding
        // included, takes the tap.
        Modifier card = UiCompat.paddingAll(UiCompat.clickable(ComposeUtils.glass(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 22, 4), true, action), 16);
        startLayout(composer, ColumnKt.columnMeasurePolicy(UiCompat.spacedBy(4), Alignment.Companion.getStart(), composer, 0), card);
        // The card's content is called inside the open column and becomes its children; the
        // endNode after it closes that column.
        content.invoke(composer, Integer.valueOf(0));
        composer.endNode();
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new ComposableActionWrapper(action, content, changed, 0));
        }
    }

    /** Vertical room of height dp between settings parts. */
    public static final void SettingsGap(int height, Composer composer, int changed) {
        composer = composer.startRestartGroup(1294001857);
        // The spacer alone is the whole output; no width is set.
        SpacerKt.Spacer(UiCompat.height(Modifier.Companion, height), composer, 0);
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new RowContent(height, changed));
        }
    }

    /**
     * The AI provider section: presets (SettingsActionRunner 5), key, base and model
     * (ApiFieldSaver; an edit clears the test result), and the connection test (ConnectionTestTask).
     */
    public static final void AiProviderSection(int changed, Composer composer) {
        composer = composer.startRestartGroup(-1393214409);
        // Callers pass changed 0, so the section is skipped whenever the composer is skipping and
        // rebuilt otherwise.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // PROVIDERS must hold at least one entry, since get(0) throws on an empty list; its
            // base and model are the defaults for the base and model fields.
            PresetEntry first = (PresetEntry) AiService.PROVIDERS.get(0);
            MutableState key = rememberState(composer, prefString("aiKey", ""));
            MutableState base = rememberState(composer, prefString("aiBase", first.base));
            MutableState model = rememberState(composer, prefString("aiModel", first.model));
            // status starts empty, which makes StatusRow show its invitation line until a test or
            // an edit sets it.
            MutableState status = rememberState(composer, "");
            MutableState testing = rememberState(composer, Boolean.FALSE);
            CoroutineScope scope = rememberScope(composer);
            startCard(composer, "AI 大模型", "兼容 OpenAI 接口的都行：选一家或自己填地址和模型，再填 Key");
            for (Object item : AiService.PROVIDERS) {
                PresetEntry preset = (PresetEntry) item;
                // A preset shows the check when its base equals the current base, so after typing
                // an address of one's own no preset is marked, and presets sharing a base are
                // marked together.
                SettingsClickRow(preset.name, preset.model, preset.base.equals(base.getValue()), new SettingsActionRunner(preset, base, model, status, 5), composer, 0);
            }
            // defaults 0 keeps the "sk-…" hint and, with secret true, shows the key as bullets.
            SettingsFieldRow("API Key", (String) key.getValue(), "sk-…", true, new ApiFieldSaver(key, status, 0), composer, 0, 0);
            // defaults 8 makes the field plain; the hint is the first provider's base.
            SettingsFieldRow("接口地址", (String) base.getValue(), first.base, false, new ApiFieldSaver(base, status, 1), composer, 0, 8);
            SettingsFieldRow("模型", (String) model.getValue(), first.model, false, new ApiFieldSaver(model, status, 2), composer, 0, 8);
            // status and testing are shared with the test launcher, which sets testing and the
            // waiting line before it launches the test on this section's scope.
            StatusRow(0, composer, new ConnectionTestLauncher(scope, status, testing), (String) status.getValue(), isOn(testing));
            composer.endNode();
        }
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new ScreenSwitcher(changed, 2));
        }
    }

    /** The song-generation provider section: presets (SettingsActionRunner 3), key, base and model (SettingsUpdater 6-8). */
    public static final void GenProviderSection(int changed, Composer composer) {
        composer = composer.startRestartGroup(1610781265);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List providers = SongComposer.INSTANCE.getProviders();
            // providers must not be empty; the first entry supplies the default kind, base and
            // model.
            PresetSpec first = (PresetSpec) providers.get(0);
            MutableState kind = rememberState(composer, prefString("genKind", first.kind));
            MutableState key = rememberState(composer, prefString("genKey", ""));
            MutableState base = rememberState(composer, prefString("genBase", first.base));
            MutableState model = rememberState(composer, prefString("genModel", first.model));
            startCard(composer, "作曲", "「作一首」用的音乐接口");
            for (Object item : providers) {
                PresetSpec spec = (PresetSpec) item;
                // Presets are matched by kind rather than by base, so the check follows the chosen
                // kind even after the address is edited.
                SettingsClickRow(spec.name, spec.base, spec.kind.equals(kind.getValue()), new SettingsActionRunner(spec, kind, base, model, 3), composer, 0);
            }
            // defaults 4 empties the hint (already empty here) while the key stays hidden, since
            // bit 8 is not set.
            SettingsFieldRow("API Key", (String) key.getValue(), "", true, new SettingsUpdater(key, 6), composer, 0, 4);
            SettingsFieldRow("接口地址", (String) base.getValue(), first.base, false, new SettingsUpdater(base, 7), composer, 0, 8);
            SettingsFieldRow("模型", (String) model.getValue(), first.model, false, new SettingsUpdater(model, 8), composer, 0, 8);
            composer.endNode();
        }
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new ScreenSwitcher(changed, 3));
        }
    }

    /** The song-recognition section: ACRCloud host, key and secret (SettingsUpdater 3-5). */
    public static final void AcrSection(int changed, Composer composer) {
        composer = composer.startRestartGroup(-2029547623);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState host = rememberState(composer, prefString("acrHost", ""));
            MutableState key = rememberState(composer, prefString("acrKey", ""));
            MutableState secret = rememberState(composer, prefString("acrSecret", ""));
            startCard(composer, "听歌识曲", "「哼一段」用 ACRCloud 认歌，在它的控制台建一个项目");
            // The host hint is an example host name shown only while the field is empty; defaults
            // 8 keeps it visible and the field plain.
            SettingsFieldRow("Host", (String) host.getValue(), "identify-cn-north-1.acrcloud.cn", false, new SettingsUpdater(host, 3), composer, 0, 8);
            // defaults 12 gives the access key no hint and shows it in plain text.
            SettingsFieldRow("Access Key", (String) key.getValue(), "", false, new SettingsUpdater(key, 4), composer, 0, 12);
            // defaults 4 drops the hint but keeps the secret hidden.
            SettingsFieldRow("Access Secret", (String) secret.getValue(), "", true, new SettingsUpdater(secret, 5), composer, 0, 4);
            composer.endNode();
        }
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new ScreenSwitcher(changed, 4));
        }
    }

    /**
     * The media-server section: the saved servers (a tap removes one, UiActionRunner 0) and
     * the add form (type, address, user, password) whose submit probes and saves the server
     * (AutoLoadLauncher → PlaylistSyncTask → ServerClient.connectAndSave).
     */
    public static final void ServersSection(int changed, Composer composer) {
        composer = composer.startRestartGroup(-826364911);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            CoroutineScope scope = rememberScope(composer);
            // The server list is read from ServerClient once; afterwards the rows come from this
            // state, which the remove and save actions are handed.
            MutableState servers = rememberState(composer, ServerClient.getServers());
            MutableState adding = rememberState(composer, Boolean.FALSE);
            // The new-server form starts on "subsonic"; a type row shows the check only when its
            // key equals this value.
            MutableState type = rememberState(composer, "subsonic");
            MutableState url = rememberState(composer, "");
            MutableState user = rememberState(composer, "");
            MutableState pass = rememberState(composer, "");
            MutableState saving = rememberState(composer, Boolean.FALSE);
            MutableState message = rememberState(composer, null);
            startCard(composer, "自建曲库", "Navidrome / Subsonic、Jellyfin 或 WebDAV 里的歌，也能让微光来点");
            List saved = (List) servers.getValue();
            for (Object item : saved) {
                Server server = (Server) item;
                // The type label is looked up by the server's kind in serverTypes and shown next
                // to its address.
                Object label = ServerClient.serverTypes.get(server.kind);
                // A server with an empty name is listed by its URL.
                SettingsClickRow(server.name.length() > 0 ? server.name : server.url, label + " · " + server.url + " · 点一下删除", false, new UiActionRunner(server, 0, servers), composer, 0);
            }
            // The collapsed and the open form each sit in their own replace group, so switching
            // between them does not mix their slots.
            if (!isOn(adding)) {
                composer.startReplaceGroup(-1167542811);
                SettingsClickRow("添加服务器", "", false, new ServiceToggleAction(new SettingsUpdater(adding, 12), false), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1167536292);
                // One row per entry of serverTypes, in the map's iteration order; tapping one
                // stores its key in type.
                for (Object item : ServerClient.serverTypes.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    String kindKey = (String) entry.getKey();
                    SettingsClickRow((String) entry.getValue(), "", kindKey.equals(type.getValue()), new PlayerPreferenceSaver(kindKey, type, 0), composer, 0);
                }
                SettingsFieldRow("地址", (String) url.getValue(), "http://192.168.1.2:4533", false, new SettingsUpdater(url, 0), composer, 0, 8);
                SettingsFieldRow("用户名", (String) user.getValue(), "", false, new SettingsUpdater(user, 1), composer, 0, 12);
                SettingsFieldRow("密码", (String) pass.getValue(), "", true, new SettingsUpdater(pass, 2), composer, 0, 4);
                // While saving, the row is marked selected and reads as connecting; the launcher
                // gets every form state, the server list and the message state it reports into.
                SettingsClickRow(isOn(saving) ? "连接中…" : "连接并保存", "先试着连上，连上了才保存", isOn(saving), new AutoLoadLauncher(scope, saving, url, context, type, user, pass, servers, adding, message), composer, 0);
                SettingsClickRow("取消", "", false, new ServiceToggleAction(new SettingsUpdater(adding, 12), true), composer, 0);
                composer.endReplaceGroup();
            }
            String note = (String) message.getValue();
            composer.startReplaceGroup(-1167519120);
            // The message line appears only while message is non-null, in a replace group of its
            // own.
            if (note != null) {
                UiCompat.text(note, null, ThemeColors.colorSecondary, TextUnitKt.getSp(13), null, null, 0, 0L, 0, 0, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new ScreenSwitcher(changed, 6));
        }
    }

    /**
     * The diagnostics section: a full check with a test play (SettingsActionRunner 0 →
     * StatusTextLoader), a quick report (MenuActionCallback 0), the report and its copy button
     * (MenuActionCallback 1).
     */
    public static final void DiagnosticsSection(int changed, Composer composer) {
        composer = composer.startRestartGroup(2124404409);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            CoroutineScope scope = rememberScope(composer);
            // report starts empty; the full check and the quick report both write into it.
            MutableState report = rememberState(composer, "");
            MutableState busy = rememberState(composer, Boolean.FALSE);
            startCard(composer, "自检", "点歌不响时，看看是哪一环出了问题");
            // While busy the row is marked selected and its title changes to the checking line.
            SettingsClickRow(isOn(busy) ? "检查中…" : "自检并试放一首", "播放器、权限、曲库，再真的点一首试试", isOn(busy), new SettingsActionRunner(scope, busy, context, report), composer, 0);
            SettingsClickRow("只看报告", "不试放，马上出报告", false, new MenuActionCallback(context, report, 0), composer, 0);
            String text = (String) report.getValue();
            composer.startReplaceGroup(-302217641);
            // The report and its copy row appear only once the report holds text; monospace keeps
            // its columns aligned.
            if (text.length() > 0) {
                UiCompat.text(text, null, ThemeColors.colorSecondary, TextUnitKt.getSp(12), null, FontFamily.Companion.getMonospace(), 0, 0L, 0, 0, composer, 0);
                SettingsClickRow("复制报告", "", false, new MenuActionCallback(context, report, 1), composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new ScreenSwitcher(changed, 7));
        }
    }

    /**
     * A cover image remembered per url and size: null until BitmapLoader has it (memory,
     * disk or download), then the bitmap; a null or empty url stays null.
     */
    public static final ImageBitmap rememberCoverImage(String url, int px, Composer composer, int changed) {
        composer.startReplaceGroup(-1512305387);
        // produceState keys on url and px, so a change of either restarts the producer on the same
        // state; the state starts at null.
        State cover = SnapshotStateKt.produceState((ImageBitmap) null, url, Integer.valueOf(px), new IconLoadAction(url, px).producer(), composer, 0);
        ImageBitmap image = (ImageBitmap) cover.getValue();
        composer.endReplaceGroup();
        return image;
    }

    /** The content of a settings card: a bold title line and a note line. */
    private static final class CardLines implements Function2 {
        private final String title;
        private final String note;

        CardLines(String title, String note) {
            this.title = title;
            this.note = note;
        }

        @Override
        public Object invoke(Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            // Only the changed argument is examined; the card lines are skipped when it reports no
            // change and the composer allows skipping.
            if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                UiCompat.text(this.title, null, ThemeColors.colorPrimary, TextUnitKt.getSp(16), FontWeight.Companion.getBold(), null, 0, 0L, 0, 0, composer, 0);
                UiCompat.text(this.note, null, ThemeColors.colorTertiary, TextUnitKt.getSp(12), null, null, 0, 0L, 0, 0, composer, 0);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Starts a layout node (what Row, Column and Box emit) with the measure policy and modifier;
     * the caller emits the children and ends it with composer.endNode().
     */
    public static void startLayout(Composer composer, MeasurePolicy policy, Modifier modifier) {
        // The key hash and the local map are taken before the node starts, so they describe the
        // caller's position, not the new node's.
        int keyHash = composer.getCompoundKeyHash();
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        // A reusable node is created when the composer is inserting and otherwise the existing
        // node at this position is reused, matching what Row, Column and Box do.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        // The measure policy and the composition locals are set through the updater, which applies
        // them only when they differ from what the node holds.
        UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
        UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written to a new node or when the remembered value no longer matches,
        // and left alone otherwise.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
            StringBuilderUtils.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
        }
        // The modifier is set last, after the locals it may read have been given to the node.
        UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
    }

    /** Starts a settings section card (a glass column) with its title and optional note; the caller ends it with composer.endNode(). */
    private static void startCard(Composer composer, String title, String note) {
        // The same glass card and 16 dp inner padding as SettingsCard, but without a click
        // handler.
        Modifier card = UiCompat.paddingAll(ComposeUtils.glass(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 22, 4), 16);
        startLayout(composer, ColumnKt.columnMeasurePolicy(UiCompat.spacedBy(4), Alignment.Companion.getStart(), composer, 0), card);
        UiCompat.text(title, null, ThemeColors.colorPrimary, TextUnitKt.getSp(16), FontWeight.Companion.getBold(), null, 0, 0L, 0, 0, composer, 0);
        // The note line sits in a replace group so a card with a null note keeps the same slots
        // for its later children.
        composer.startReplaceGroup(-1948373410);
        if (note != null) {
            UiCompat.text(note, null, ThemeColors.colorTertiary, TextUnitKt.getSp(12), null, null, 0, 0L, 0, 0, composer, 0);
        }
        composer.endReplaceGroup();
    }

    /** The title and note column of a settings row, taking the row's free width. */
    private static void rowTexts(Composer composer, String title, String subtitle) {
        // Weight 1 makes the text column take the row's free width and push the switch or mark to
        // the right edge; the 10 dp end padding keeps them apart.
        Modifier column = UiCompat.padding(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 0, 0, 10, 0);
        startLayout(composer, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0), column);
        UiCompat.text(title, null, ThemeColors.colorPrimary, TextUnitKt.getSp(15), null, null, 0, 0L, 0, 0, composer, 0);
        composer.startReplaceGroup(-1393826551);
        // A null or empty subtitle emits no second line.
        if (subtitle != null && subtitle.length() > 0) {
            UiCompat.text(subtitle, null, ThemeColors.colorTertiary, TextUnitKt.getSp(12), null, null, 0, 0L, 2, 3, composer, 0);
        }
        composer.endReplaceGroup();
        composer.endNode();
    }

    /** A MutableState remembered at this call site, first holding initial. */
    private static MutableState rememberState(Composer composer, Object initial) {
        // initial is used only when this slot is still empty; on later compositions the stored
        // state is returned and the argument is ignored.
        Object held = composer.rememberedValue();
        if (held == Composer.Companion.getEmpty()) {
            // With structural equality, writing a value equal to the current one does not cause
            // recomposition.
            held = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(held);
        }
        return (MutableState) held;
    }

    /** A coroutine scope remembered at this call site and cancelled when it leaves the composition. */
    private static CoroutineScope rememberScope(Composer composer) {
        Object held = composer.rememberedValue();
        if (held == Composer.Companion.getEmpty()) {
            // The canceller wraps a scope tied to this composition and cancels it when the slot is
            // forgotten, which is how coroutines launched from these screens stop when they leave.
            held = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
            composer.updateRememberedValue(held);
        }
        return ((CompositionScopedCoroutineScopeCanceller) held).getCoroutineScope();
    }

    private static boolean isOn(MutableState state) {
        // The state must hold a non-null Boolean; any other value throws on the cast or the
        // unboxing.
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static boolean granted(Context context, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    private static String prefString(String key, String fallback) {
        SharedPreferences prefs = PlayerUi.prefs;
        // Without preferences, or when the stored value comes back null, the fallback is used.
        String value = prefs == null ? null : prefs.getString(key, fallback);
        return value == null ? fallback : value;
    }

    private static boolean prefBool(String key) {
        SharedPreferences prefs = PlayerUi.prefs;
        // Missing preferences read as false, so every switch starts off.
        return prefs != null && prefs.getBoolean(key, false);
    }

    private static int prefInt(String key, int fallback) {
        SharedPreferences prefs = PlayerUi.prefs;
        // Missing preferences give the fallback, for example 1320 for nightlyAt.
        return prefs == null ? fallback : prefs.getInt(key, fallback);
    }
}
