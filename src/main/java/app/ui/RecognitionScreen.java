/*
 * Draws the hum-to-identify panel. It shows a title and a hint, then a fixed-height box holding
 * the record control and, while recording, a seconds countdown. Below that, the status string
 * picks the content: "rec" shows a listening line, "think" a recognizing line, "setup" a settings
 * prompt with a button, and "idle" a start button. Any other status shows the $recognized$delegate
 * text or a no-match hint, then one clickable row per SongGuess and a try-again button. All inputs
 * come from the fields set in the constructor, and clicks go through UiActionRunner, SongMatch,
 * PairInvoker and MultiAction instances built from those fields.
 */
package app.ui;

import app.core.CoreUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.UiCompat;
import app.util.StringBuilderUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import androidx.activity.compose.ManagedActivityResultLauncher;


import app.media.util.ComposeUtils;
import app.music.SongGuess;

import java.util.List;

/**
 * Captures the state holders and callbacks that one panel needs, and draws the panel each time invoke
 * is called with a composer and change flags.
 */
public final class RecognitionScreen implements Function2 {
    public final MutableFloatState $pulseScale;
    public final long $sub;
    /**
     * Holds the status string that selects the branch after the record box; read through
     * statusState.getValue() both for the countdown test and for the switch.
     */
    public final MutableState $status$delegate;
    public final MutableFloatState $level;
    public final MutableFloatState $progress;
    public final Function0 $onResult;
    public final Function0 $onSetup;
    public final Context $ctx;
    public final Function0 $onStart;
    public final ManagedActivityResultLauncher $launcher;
    /**
     * The first holds a String shown in the error color when non-empty; the second holds the List
     * of SongGuess drawn as rows.
     */
    public final MutableState $recognized$delegate;
    public final MutableState $results$delegate;

    /**
     * Only stores references; nothing is read until invoke runs, so every call to invoke reads whatever the
     * state holders contain at that moment.
     */
    public RecognitionScreen(MutableFloatState pulseScale, long sub, MutableState status$delegate, MutableFloatState level, MutableFloatState progress,
            Function0 onResult, Function0 onSetup, Context ctx, Function0 onStart, ManagedActivityResultLauncher launcher,
            MutableState recognized$delegate, MutableState results$delegate) {
        this.$pulseScale = pulseScale;
        this.$sub = sub;
        this.$status$delegate = status$delegate;
        this.$level = level;
        this.$progress = progress;
        this.$onResult = onResult;
        this.$onSetup = onSetup;
        this.$ctx = ctx;
        this.$onStart = onStart;
        this.$launcher = launcher;
        this.$recognized$delegate = recognized$delegate;
        this.$results$delegate = results$delegate;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of the flags equal 2 and composer.getSkipping() returns true, only
        // composer.skipToGroupEnd() runs and nothing is emitted. For example, flags 6 (binary 110) have low
        // bits 2 and may skip, while flags 3 always draw.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long titleSize = TextUnitKt.getSp(17);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            UiCompat.text("哼一段", null, ThemeColors.colorPrimary, titleSize, fontWeight, null, 0, 0L, 0, 0, composer, 0);
            // Whole-number sizes go through TextUnitKt.getSp(int) and the fractional 12.5 through TextUnitKt.getSp(double);
            // fontWeight is reused later for the countdown digits.
            long hintSize = TextUnitKt.getSp(12.5);
            long hintColor = ThemeColors.colorTertiary;
            Modifier modifier = Modifier.Companion;
            // The hint asks the user to hum or sing for 10 seconds, or to point the phone at a
            // song that is playing. The 10 matches the countdown length used below.
            UiCompat.text("哼或唱 10 秒，也可以把手机对着正在放的歌", UiCompat.padding(modifier, 0.0F, 3, 0.0F, 0.0F), hintColor, hintSize, null, null, 0, 0L, 0, 0, composer, 0);
            // The record area is a box built from SizeKt.fillMaxWidth(modifier, 1.0F) and UiCompat.height(..., 150). It is
            // opened by composer.startReusableNode() and closed by the composer.endNode() that follows the
            // countdown.
            Modifier boxModifier = UiCompat.height(SizeKt.fillMaxWidth(modifier, 1.0F), 150);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Every box, column and row here follows the same node sequence: startReusableNode(), then
            // createNode(constructor) when composer.getInserting() is true or useNode() otherwise, then the measure policy,
            // locals, hash (rewritten only when new or different) and modifier. Each startReusableNode() is
            // matched by a later endNode().
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UiCompat.updaterSet(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiCompat.updaterSet(composer, setLocals, boxLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                StringBuilderUtils.reconcileSlot(boxHash, composer, boxHash, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UiCompat.updaterSet(composer, setModifier, boxMaterialized);
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1f);
            // Each startReplaceGroup(key) in this method is matched by a later endReplaceGroup() on the same path,
            // including before every early return. Adding or dropping one on a single path
            // unbalances the calls.
            composer.startReplaceGroup(-170816830);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableState status = this.$status$delegate;
            // The toggle action is built only once. The object read by composer.rememberedValue() is replaced
            // only when it is the sentinel empty, and the new UiActionRunner is stored with updateRememberedValue.
            // Later calls therefore reuse it even if status or $level are different objects.
            if (remembered == empty) {
                remembered = new UiActionRunner(status, $level);
                composer.updateRememberedValue(remembered);
            }
            Function0 onToggle = (Function0) remembered;
            composer.endReplaceGroup();
            MutableFloatState pulseScale = $pulseScale;
            long sub = $sub;
            State statusState = status;
            CoreUtils.drawSphere(fillSize, pulseScale, onToggle, sub, composer, 390, 0);
            composer.startReplaceGroup(-170813342);
            // The group around this test is opened on every pass, so the endReplaceGroup() after the if
            // always has a matching startReplaceGroup, whether or not the countdown is drawn.
            if (Intrinsics.areEqual((String) statusState.getValue(), "rec")) {
                // Seconds left of the 10-second take
                float seconds = 10;
                // Truncation toward zero rounds down partial seconds. For example, getFloatValue() at 0.37
                // gives 10 - 3.7 = 6.3, so 6 is shown; getFloatValue() at 0.0 gives 10.
                int remaining = (int) (seconds - this.$progress.getFloatValue() * seconds);
                // A getFloatValue() above 1 makes remaining negative, for example 1.2 gives -2, and 0 is shown
                // instead.
                String countdown = String.valueOf(remaining < 0 ? 0 : remaining);
                long countdownSize = TextUnitKt.getSp(28);
                UiCompat.text(countdown, null, UiCompat.colorWhite(), countdownSize, fontWeight, null, 0, 0L, 0, 0, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // Content below the record button depends on the recognition status
            String value = (String) statusState.getValue();
            // The case numbers are the String.hashCode values of "rec", "idle", "setup" and
            // "think"; for "rec" the hash is 114*961 + 101*31 + 99 = 112784. Each case re-checks
            // with equals and breaks on a mismatch, so an unlisted status falls through to the
            // results view. A null status throws NullPointerException at hashCode.
            int hashCode = value.hashCode();
            Alignment.Vertical columnAlignment = Alignment.Companion.getTop();
            Context ctx = this.$ctx;
            Function0 onResult = this.$onResult;
            switch (hashCode) {
                case 112784:
                    {
                        // While recording, the countdown is already in the box above. This branch
                        // adds a listening line and returns before the results, closing only its
                        // own group because endNode() has already closed the box.
                        if (!value.equals("rec")) {
                            break;
                        }
                        composer.startReplaceGroup(-1915558426);
                        long textSize = TextUnitKt.getSp(13);
                        long textColor = ThemeColors.colorSecondary;
                        UiCompat.text("在听…", null, textColor, textSize, null, null, 0, 0L, 0, 0, composer, 0);
                        composer.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                case 3227604:
                    {
                        if (!value.equals("idle")) {
                            break;
                        }
                        composer.startReplaceGroup(-754536562);
                        MeasurePolicy columnPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), columnAlignment, composer, 0);
                        int columnHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        UiCompat.updaterSet(composer, setMeasurePolicy, columnPolicy);
                        UiCompat.updaterSet(composer, setLocals, columnLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                            StringBuilderUtils.reconcileSlot(columnHash, composer, columnHash, setHash);
                        }
                        UiCompat.updaterSet(composer, setModifier, columnMaterialized);
                        composer.startReplaceGroup(-170795366);
                        // The start button's SongMatch is rebuilt when any change check on ctx,
                        // onStart or launcher returns true, or when nothing is cached yet.
                        // Otherwise the stored instance is reused.
                        boolean ctxChanged = composer.changedInstance(ctx);
                        Function0 onStart = this.$onStart;
                        boolean keysChanged = ctxChanged | composer.changed(onStart);
                        ManagedActivityResultLauncher launcher = this.$launcher;
                        boolean anyChanged = keysChanged | composer.changedInstance(launcher);
                        Object cached = composer.rememberedValue();
                        if (anyChanged || cached == empty) {
                            cached = new PermissionRequest(ctx, onStart, launcher, 0);
                            composer.updateRememberedValue(cached);
                        }
                        Function0 onClick = (Function0) cached;
                        composer.endReplaceGroup();
                        SettingsScreens.PillButton("开始", false, 0L, onClick, composer, 6, 6);
                        // endNode() closes the column node and endReplaceGroup() closes the idle group,
                        // leaving every call balanced before the return.
                        composer.endNode();
                        composer.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                case 109329021:
                    {
                        if (!value.equals("setup")) {
                            break;
                        }
                        // Setup shows a prompt to create a recognition project in the service
                        // console and enter its address, access key and secret in settings. Line
                        // height 20 is passed with it, and a go-to-settings button follows in its
                        // own column.
                        composer.startReplaceGroup(-1916128454);
                        long textSize = TextUnitKt.getSp(13);
                        UiCompat.text("哼唱识别要用 ACRCloud（有免费试用）。在它的控制台建一个识别项目，把地址、Access Key、Secret 填到设置里。", null, ThemeColors.colorSecondary, textSize, null, null, 0, TextUnitKt.getSp(20), 0, 0, composer, 0);
                        Modifier columnModifier = UiCompat.padding(modifier, 0.0F, 14, 0.0F, 0.0F);
                        MeasurePolicy columnPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), columnAlignment, composer, 0);
                        int columnHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        UiCompat.updaterSet(composer, setMeasurePolicy, columnPolicy);
                        UiCompat.updaterSet(composer, setLocals, columnLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                            StringBuilderUtils.reconcileSlot(columnHash, composer, columnHash, setHash);
                        }
                        UiCompat.updaterSet(composer, setModifier, columnMaterialized);
                        composer.startReplaceGroup(-170798200);
                        // The button's PairInvoker receives onResult and onSetup with selector 1.
                        // It is rebuilt whenever either reference reports a change.
                        boolean resultChanged = composer.changed(onResult);
                        Function0 onSetup = this.$onSetup;
                        boolean keysChanged = resultChanged | composer.changed(onSetup);
                        Object cached = composer.rememberedValue();
                        if (keysChanged || cached == empty) {
                            cached = new PairInvoker(onResult, onSetup, 1);
                            composer.updateRememberedValue(cached);
                        }
                        Function0 onClick = (Function0) cached;
                        composer.endReplaceGroup();
                        SettingsScreens.PillButton("去设置", false, 0L, onClick, composer, 6, 6);
                        composer.endNode();
                        composer.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                case 110331122:
                    {
                        if (!value.equals("think")) {
                            break;
                        }
                        // Like "rec", this shows one status line, a recognizing message, and
                        // returns before the result list.
                        composer.startReplaceGroup(-1915488986);
                        long textSize = TextUnitKt.getSp(13);
                        UiCompat.text("在认…", null, ThemeColors.colorSecondary, textSize, null, null, 0, 0L, 0, 0, composer, 0);
                        composer.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                default:
                    break;
            }
            // Any status other than the four above, including an empty string, reaches the results
            // view; its group is closed at the end of the method.
            composer.startReplaceGroup(-1915378533);
            State recognizedState = this.$recognized$delegate;
            int length = ((String) recognizedState.getValue()).length();
            State resultsState = this.$results$delegate;
            // A non-empty recognized text is drawn in the error color and replaces the no-match
            // hint. Guess rows below are still drawn if the results list has entries.
            if (length > 0) {
                composer.startReplaceGroup(-1915382904);
                String message = (String) recognizedState.getValue();
                long textSize = TextUnitKt.getSp(13);
                UiCompat.text(message, null, ThemeColors.colorError, textSize, null, null, 0, 0L, 0, 0, composer, 0);
                composer.endReplaceGroup();
            } else {
                // With no text and an empty list, the hint suggests humming longer and more
                // clearly. Otherwise an empty group is opened, so the endReplaceGroup() below closes a
                // group on both paths.
                if (((List) resultsState.getValue()).isEmpty()) {
                    composer.startReplaceGroup(-1915294027);
                    long textSize = TextUnitKt.getSp(13);
                    UiCompat.text("没认出来。哼得再久一点、旋律清楚一点试试", null, ThemeColors.colorSecondary, textSize, null, null, 0, 0L, 0, 0, composer, 0);
                } else {
                    composer.startReplaceGroup(-1915233484);
                }
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(-754516449);
            // One row per SongGuess in list order; an empty list draws no rows. The cast expects
            // the state to hold a List of SongGuess.
            for (SongGuess guess : (List<SongGuess>) resultsState.getValue()) {
                Modifier rowBase = ClipKt.clip(
                        SizeKt.fillMaxWidth(modifier, 1.0F), UiCompat.roundedCornerShape(12));
                composer.startReplaceGroup(-170772363);
                // Each row's MultiAction captures that row's guess, ctx and onResult. It is
                // rebuilt when any of the three reports a change.
                boolean keysChanged = composer.changed(guess) | composer.changedInstance(ctx) | composer.changed(onResult);
                Object cached = composer.rememberedValue();
                if (keysChanged || cached == empty) {
                    cached = new MultiAction(guess, ctx, onResult, 0);
                    composer.updateRememberedValue(cached);
                }
                Function0 onClick = (Function0) cached;
                composer.endReplaceGroup();
                Modifier rowModifier = UiCompat.paddingHV(UiCompat.clickable(rowBase, true, onClick), 0.0F, 8);
                Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                int rowHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                Function2 rowSetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                UiCompat.updaterSet(composer, rowSetMeasurePolicy, rowPolicy);
                Function2 rowSetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                UiCompat.updaterSet(composer, rowSetLocals, rowLocals);
                Function2 rowSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                    StringBuilderUtils.reconcileSlot(rowHash, composer, rowHash, rowSetHash);
                }
                Function2 rowSetModifier = ComposeUiNode.Companion.getSetModifier();
                UiCompat.updaterSet(composer, rowSetModifier, rowMaterialized);
                // Inside the clickable row, a nested column holds the title and artist. The column
                // is closed by the endNode() after the artist text, and the row by the endNode() after
                // the icon.
                Modifier textColumnModifier = RowScopeInstance.INSTANCE.weight(modifier, 1f, true);
                MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                int textColumnHash = composer.getCompoundKeyHash();
                CompositionLocalMap textColumnLocals = composer.getCurrentCompositionLocalMap();
                Modifier textColumnMaterialized = ComposedModifierKt.materializeModifier(composer, textColumnModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, rowSetMeasurePolicy, textColumnPolicy);
                UiCompat.updaterSet(composer, rowSetLocals, textColumnLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textColumnHash)) {
                    StringBuilderUtils.reconcileSlot(textColumnHash, composer, textColumnHash, rowSetHash);
                }
                UiCompat.updaterSet(composer, rowSetModifier, textColumnMaterialized);
                String songTitle = guess.title;
                long songTitleSize = TextUnitKt.getSp(15);
                UiCompat.text(songTitle, null, ThemeColors.colorPrimary, songTitleSize, null, null, 0, 0L, 0, 0, composer, 0);
                long artistSize = TextUnitKt.getSp(12);
                long artistColor = ThemeColors.colorTertiary;
                UiCompat.text(guess.artist, null, artistColor, artistSize, null, null, 0, 0L, 0, 0, composer, 0);
                composer.endNode();
                // The label starts with "像" (resembles) when guess.humming is true and "是" (is)
                // otherwise, then a space, the score and a percent sign. For example, a humming
                // guess with score 82 gives "像 82%".
                String score = (guess.humming ? "像" : "是") + " " + guess.score + "%";
                long scoreSize = TextUnitKt.getSp(12);
                Modifier scorePadding = UiCompat.padding(modifier, 0.0F, 0.0F, 10, 0.0F);
                // $sub colors both the score and the play icon; it is the same value passed to the
                // record control above.
                long accent = $sub;
                UiCompat.text(score, scorePadding, accent, scoreSize, null, null, 0, 0L, 0, 0, composer, 0);
                ComposeUtils.KindIcon(TabKind.Play, accent, UiCompat.size(modifier, 15),
                        composer, 390);
                composer.endNode();
            }
            composer.endReplaceGroup();
            Modifier retryModifier = UiCompat.padding(modifier, 0.0F, 12, 0.0F, 0.0F);
            MeasurePolicy retryPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), columnAlignment, composer, 0);
            int retryHash = composer.getCompoundKeyHash();
            CompositionLocalMap retryLocals = composer.getCurrentCompositionLocalMap();
            Modifier retryMaterialized = ComposedModifierKt.materializeModifier(composer, retryModifier);
            Function0 retryConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(retryConstructor);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), retryPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), retryLocals);
            Function2 retrySetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), retryHash)) {
                StringBuilderUtils.reconcileSlot(retryHash, composer, retryHash, retrySetHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), retryMaterialized);
            // The try-again button calls $onStart directly. Unlike the idle start button, it has
            // no cached wrapper.
            SettingsScreens.PillButton("再来一次", false, 0L, this.$onStart, composer, 54, 4);
            composer.endNode();
            // endNode() closes the retry column, and endReplaceGroup() closes the results-view group opened
            // before the recognized-text check.
            composer.endReplaceGroup();
        }
        // Every path, including the skip path, returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
