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

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.media.util.ComposeUtils;
import app.music.SongGuess;

import java.util.List;

/**
 * Captures the state holders and callbacks that one panel needs, and draws the panel each time h
 * is called with a composer and change flags.
 */
public final class RecognitionScreen implements a3.e_2 {
    public final J.g0_2 $pulseScale;
    public final long $sub;
    /**
     * Holds the status string that selects the branch after the record box; read through
     * statusState.getValue() both for the countdown test and for the switch.
     */
    public final J.d0_2 $status$delegate;
    public final J.g0_2 $level;
    public final J.g0_2 $progress;
    public final a3.a_2 $onResult;
    public final a3.a_2 $onSetup;
    public final Context $ctx;
    public final a3.a_2 $onStart;
    public final e.i_2 $launcher;
    /**
     * The first holds a String shown in the error color when non-empty; the second holds the List
     * of SongGuess drawn as rows.
     */
    public final J.d0_2 $recognized$delegate;
    public final J.d0_2 $results$delegate;

    /**
     * Only stores references; nothing is read until h runs, so every call to h reads whatever the
     * state holders contain at that moment.
     */
    public RecognitionScreen(J.g0_2 pulseScale, long sub, J.d0_2 status$delegate, J.g0_2 level, J.g0_2 progress,
            a3.a_2 onResult, a3.a_2 onSetup, Context ctx, a3.a_2 onStart, e.i_2 launcher,
            J.d0_2 recognized$delegate, J.d0_2 results$delegate) {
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
    public final Object h(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        // When the low two bits of the flags equal 2 and composer.B() returns true, only
        // composer.P() runs and nothing is emitted. For example, flags 6 (binary 110) have low
        // bits 2 and may skip, while flags 3 always draw.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            long titleSize = B3.d_2.E(17);
            H0.k_2 fontWeight = H0.k_2.o;
            G.x_2.b("哼一段", null, ThemeColors.colorPrimary, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 200070, 0, 131026);
            // Whole-number sizes go through B3.d_2.E and the fractional 12.5 through B3.d_2.C;
            // fontWeight is reused later for the countdown digits.
            long hintSize = B3.d_2.C(12.5);
            long hintColor = ThemeColors.colorTertiary;
            V.l_2 modifier = V.l_2.a;
            // The hint asks the user to hum or sing for 10 seconds, or to point the phone at a
            // song that is playing. The 10 matches the countdown length used below.
            G.x_2.b("哼或唱 10 秒，也可以把手机对着正在放的歌",
                    androidx.compose.foundation.layout.a_2.i(modifier, 0.0F, 3, 0.0F, 0.0F, 13), hintColor, hintSize, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056);
            // The record area is a box built from c_2.b(modifier, 1.0F) and c_2.d(..., 150). It is
            // opened by composer.Y() and closed by the composer.p(true) that follows the
            // countdown.
            V.o_2 boxModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 150);
            r0.E boxPolicy = t.n_2.e(V.b_2.o, false);
            int boxHash = composer.P;
            J.o0_2 boxLocals = composer.m();
            V.o_2 boxMaterialized = V.a_2.d(composer, boxModifier);
            t0.j_2.i.getClass();
            t0.n_2 constructor = t0.i_2.b;
            // Every box, column and row here follows the same node sequence: Y(), then
            // l(constructor) when composer.O is true or h0() otherwise, then the measure policy,
            // locals, hash (rewritten only when new or different) and modifier. Each Y() is
            // matched by a later p(true).
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            t0.h setMeasurePolicy = t0.i_2.e;
            J.d_2.U(composer, setMeasurePolicy, boxPolicy);
            t0.h setLocals = t0.i_2.d;
            J.d_2.U(composer, setLocals, boxLocals);
            t0.h setHash = t0.i_2.f;
            if (composer.O || !b3.i_2.a(composer.K(), boxHash)) {
                A3.b_2.q(boxHash, composer, boxHash, setHash);
            }
            t0.h setModifier = t0.i_2.c;
            J.d_2.U(composer, setModifier, boxMaterialized);
            FillElement fillSize = androidx.compose.foundation.layout.c_2.c;
            // Each U(key) in this method is matched by a later p(false) on the same path,
            // including before every early return. Adding or dropping one on a single path
            // unbalances the calls.
            composer.U(-170816830);
            Object remembered = composer.K();
            J.X_2 empty = J.l_2.a;
            J.d0_2 status = this.$status$delegate;
            // The toggle action is built only once. The object read by composer.K() is replaced
            // only when it is the sentinel empty, and the new UiActionRunner is stored with e0.
            // Later calls therefore reuse it even if status or $level are different objects.
            if (remembered == empty) {
                remembered = new UiActionRunner(status, $level);
                composer.e0(remembered);
            }
            a3.a_2 onToggle = (a3.a_2) remembered;
            composer.p(false);
            J.g0_2 pulseScale = $pulseScale;
            long sub = $sub;
            J.Y0_2 statusState = status;
            B3.l_2.g(fillSize, pulseScale, onToggle, sub, composer, 390, 0);
            composer.U(-170813342);
            // The group around this test is opened on every pass, so the p(false) after the if
            // always has a matching U, whether or not the countdown is drawn.
            if (b3.i_2.a((String) statusState.getValue(), "rec")) {
                // Seconds left of the 10-second take
                float seconds = 10;
                // Truncation toward zero rounds down partial seconds. For example, j() at 0.37
                // gives 10 - 3.7 = 6.3, so 6 is shown; j() at 0.0 gives 10.
                int remaining = (int) (seconds - this.$progress.j() * seconds);
                // A j() above 1 makes remaining negative, for example 1.2 gives -2, and 0 is shown
                // instead.
                String countdown = String.valueOf(remaining < 0 ? 0 : remaining);
                long countdownSize = B3.d_2.E(28);
                G.x_2.b(countdown, null, c0.t_2.c, countdownSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 200064, 0, 131026);
            }
            composer.p(false);
            composer.p(true);
            // Content below the record button depends on the recognition status
            String value = (String) statusState.getValue();
            // The case numbers are the String.hashCode values of "rec", "idle", "setup" and
            // "think"; for "rec" the hash is 114*961 + 101*31 + 99 = 112784. Each case re-checks
            // with equals and breaks on a mismatch, so an unlisted status falls through to the
            // results view. A null status throws NullPointerException at hashCode.
            int hashCode = value.hashCode();
            V.f_2 columnAlignment = V.b_2.t;
            Context ctx = this.$ctx;
            a3.a_2 onResult = this.$onResult;
            switch (hashCode) {
                case 112784:
                    {
                        // While recording, the countdown is already in the box above. This branch
                        // adds a listening line and returns before the results, closing only its
                        // own group because p(true) has already closed the box.
                        if (!value.equals("rec")) {
                            break;
                        }
                        composer.U(-1915558426);
                        long textSize = B3.d_2.E(13);
                        long textColor = ThemeColors.colorSecondary;
                        G.x_2.b("在听…", null, textColor, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 3462, 0, 131058);
                        composer.p(false);
                        return O2.n_2.a;
                    }
                case 3227604:
                    {
                        if (!value.equals("idle")) {
                            break;
                        }
                        composer.U(-754536562);
                        t.N_2 columnPolicy = t.M_2.a(t.i_2.a, columnAlignment, composer, 0);
                        int columnHash = composer.P;
                        J.o0_2 columnLocals = composer.m();
                        V.o_2 columnMaterialized = V.a_2.d(composer, modifier);
                        composer.Y();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.h0();
                        }
                        J.d_2.U(composer, setMeasurePolicy, columnPolicy);
                        J.d_2.U(composer, setLocals, columnLocals);
                        if (composer.O || !b3.i_2.a(composer.K(), columnHash)) {
                            A3.b_2.q(columnHash, composer, columnHash, setHash);
                        }
                        J.d_2.U(composer, setModifier, columnMaterialized);
                        composer.U(-170795366);
                        // The start button's SongMatch is rebuilt when any change check on ctx,
                        // onStart or launcher returns true, or when nothing is cached yet.
                        // Otherwise the stored instance is reused.
                        boolean ctxChanged = composer.h(ctx);
                        a3.a_2 onStart = this.$onStart;
                        boolean keysChanged = ctxChanged | composer.f(onStart);
                        e.i_2 launcher = this.$launcher;
                        boolean anyChanged = keysChanged | composer.h(launcher);
                        Object cached = composer.K();
                        if (anyChanged || cached == empty) {
                            cached = new SongMatch(ctx, onStart, launcher, 0);
                            composer.e0(cached);
                        }
                        a3.a_2 onClick = (a3.a_2) cached;
                        composer.p(false);
                        android.support.v4.media.session.b_2.l("开始", false, 0L, onClick, composer, 6, 6);
                        // p(true) closes the column node and p(false) closes the idle group,
                        // leaving every call balanced before the return.
                        composer.p(true);
                        composer.p(false);
                        return O2.n_2.a;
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
                        composer.U(-1916128454);
                        long textSize = B3.d_2.E(13);
                        G.x_2.b("哼唱识别要用 ACRCloud（有免费试用）。在它的控制台建一个识别项目，把地址、Access Key、Secret 填到设置里。",
                                null, ThemeColors.colorSecondary, textSize, null, null, null, 0L, null, null, B3.d_2.E(20), 0,
                                false, 0, 0, null, null, composer, 3462, 6, 130034);
                        V.o_2 columnModifier = androidx.compose.foundation.layout.a_2.i(modifier, 0.0F, 14, 0.0F, 0.0F, 13);
                        t.N_2 columnPolicy = t.M_2.a(t.i_2.a, columnAlignment, composer, 0);
                        int columnHash = composer.P;
                        J.o0_2 columnLocals = composer.m();
                        V.o_2 columnMaterialized = V.a_2.d(composer, columnModifier);
                        composer.Y();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.h0();
                        }
                        J.d_2.U(composer, setMeasurePolicy, columnPolicy);
                        J.d_2.U(composer, setLocals, columnLocals);
                        if (composer.O || !b3.i_2.a(composer.K(), columnHash)) {
                            A3.b_2.q(columnHash, composer, columnHash, setHash);
                        }
                        J.d_2.U(composer, setModifier, columnMaterialized);
                        composer.U(-170798200);
                        // The button's PairInvoker receives onResult and onSetup with selector 1.
                        // It is rebuilt whenever either reference reports a change.
                        boolean resultChanged = composer.f(onResult);
                        a3.a_2 onSetup = this.$onSetup;
                        boolean keysChanged = resultChanged | composer.f(onSetup);
                        Object cached = composer.K();
                        if (keysChanged || cached == empty) {
                            cached = new PairInvoker(onResult, onSetup, 1);
                            composer.e0(cached);
                        }
                        a3.a_2 onClick = (a3.a_2) cached;
                        composer.p(false);
                        android.support.v4.media.session.b_2.l("去设置", false, 0L, onClick, composer, 6, 6);
                        composer.p(true);
                        composer.p(false);
                        return O2.n_2.a;
                    }
                case 110331122:
                    {
                        if (!value.equals("think")) {
                            break;
                        }
                        // Like "rec", this shows one status line, a recognizing message, and
                        // returns before the result list.
                        composer.U(-1915488986);
                        long textSize = B3.d_2.E(13);
                        G.x_2.b("在认…", null, ThemeColors.colorSecondary, textSize, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                        composer.p(false);
                        return O2.n_2.a;
                    }
                default:
                    break;
            }
            // Any status other than the four above, including an empty string, reaches the results
            // view; its group is closed at the end of the method.
            composer.U(-1915378533);
            J.Y0_2 recognizedState = this.$recognized$delegate;
            int length = ((String) recognizedState.getValue()).length();
            J.Y0_2 resultsState = this.$results$delegate;
            // A non-empty recognized text is drawn in the error color and replaces the no-match
            // hint. Guess rows below are still drawn if the results list has entries.
            if (length > 0) {
                composer.U(-1915382904);
                String message = (String) recognizedState.getValue();
                long textSize = B3.d_2.E(13);
                G.x_2.b(message, null, ThemeColors.colorError, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 3456, 0, 131058);
                composer.p(false);
            } else {
                // With no text and an empty list, the hint suggests humming longer and more
                // clearly. Otherwise an empty group is opened, so the p(false) below closes a
                // group on both paths.
                if (((List) resultsState.getValue()).isEmpty()) {
                    composer.U(-1915294027);
                    long textSize = B3.d_2.E(13);
                    G.x_2.b("没认出来。哼得再久一点、旋律清楚一点试试", null, ThemeColors.colorSecondary, textSize, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                } else {
                    composer.U(-1915233484);
                }
                composer.p(false);
            }
            composer.U(-754516449);
            // One row per SongGuess in list order; an empty list draws no rows. The cast expects
            // the state to hold a List of SongGuess.
            for (SongGuess guess : (List<SongGuess>) resultsState.getValue()) {
                V.o_2 rowBase = android.support.v4.media.session.b_2.B(
                        androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), y.e_2.a(12));
                composer.U(-170772363);
                // Each row's MultiAction captures that row's guess, ctx and onResult. It is
                // rebuilt when any of the three reports a change.
                boolean keysChanged = composer.f(guess) | composer.h(ctx) | composer.f(onResult);
                Object cached = composer.K();
                if (keysChanged || cached == empty) {
                    cached = new MultiAction(guess, ctx, onResult, 0);
                    composer.e0(cached);
                }
                a3.a_2 onClick = (a3.a_2) cached;
                composer.p(false);
                V.o_2 rowModifier = androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.a_2.e(rowBase, false, null, onClick, 7), 0.0F, 8, 1);
                V.f_2 rowAlignment = V.b_2.u;
                t.N_2 rowPolicy = t.M_2.a(t.i_2.a, rowAlignment, composer, 48);
                int rowHash = composer.P;
                J.o0_2 rowLocals = composer.m();
                V.o_2 rowMaterialized = V.a_2.d(composer, rowModifier);
                t0.j_2.i.getClass();
                t0.n_2 rowConstructor = t0.i_2.b;
                composer.Y();
                if (composer.O) {
                    composer.l(rowConstructor);
                } else {
                    composer.h0();
                }
                t0.h rowSetMeasurePolicy = t0.i_2.e;
                J.d_2.U(composer, rowSetMeasurePolicy, rowPolicy);
                t0.h rowSetLocals = t0.i_2.d;
                J.d_2.U(composer, rowSetLocals, rowLocals);
                t0.h rowSetHash = t0.i_2.f;
                if (composer.O || !b3.i_2.a(composer.K(), rowHash)) {
                    A3.b_2.q(rowHash, composer, rowHash, rowSetHash);
                }
                t0.h rowSetModifier = t0.i_2.c;
                J.d_2.U(composer, rowSetModifier, rowMaterialized);
                // Inside the clickable row, a nested column holds the title and artist. The column
                // is closed by the p(true) after the artist text, and the row by the p(true) after
                // the icon.
                V.o_2 textColumnModifier = t.O_2.g(modifier);
                t.v_2 textColumnPolicy = t.t_2.a(t.i_2.b, V.b_2.v, composer, 0);
                int textColumnHash = composer.P;
                J.o0_2 textColumnLocals = composer.m();
                V.o_2 textColumnMaterialized = V.a_2.d(composer, textColumnModifier);
                composer.Y();
                if (composer.O) {
                    composer.l(rowConstructor);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, rowSetMeasurePolicy, textColumnPolicy);
                J.d_2.U(composer, rowSetLocals, textColumnLocals);
                if (composer.O || !b3.i_2.a(composer.K(), textColumnHash)) {
                    A3.b_2.q(textColumnHash, composer, textColumnHash, rowSetHash);
                }
                J.d_2.U(composer, rowSetModifier, textColumnMaterialized);
                String songTitle = guess.title;
                long songTitleSize = B3.d_2.E(15);
                G.x_2.b(songTitle, null, ThemeColors.colorPrimary, songTitleSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3456, 0, 131058);
                long artistSize = B3.d_2.E(12);
                long artistColor = ThemeColors.colorTertiary;
                G.x_2.b(guess.artist, null, artistColor, artistSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3456, 0, 131058);
                composer.p(true);
                // The label starts with "像" (resembles) when guess.humming is true and "是" (is)
                // otherwise, then a space, the score and a percent sign. For example, a humming
                // guess with score 82 gives "像 82%".
                String score = (guess.humming ? "像" : "是") + " " + guess.score + "%";
                long scoreSize = B3.d_2.E(12);
                V.o_2 scorePadding = androidx.compose.foundation.layout.a_2.i(modifier, 0.0F, 0.0F, 10, 0.0F, 11);
                // $sub colors both the score and the play icon; it is the same value passed to the
                // record control above.
                long accent = $sub;
                G.x_2.b(score, scorePadding, accent, scoreSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3120, 0, 131056);
                ComposeUtils.TintedIcon(AppIcons.Play, accent, androidx.compose.foundation.layout.c_2.h(modifier, 15),
                        composer, 390);
                composer.p(true);
            }
            composer.p(false);
            V.o_2 retryModifier = androidx.compose.foundation.layout.a_2.i(modifier, 0.0F, 12, 0.0F, 0.0F, 13);
            t.N_2 retryPolicy = t.M_2.a(t.i_2.a, columnAlignment, composer, 0);
            int retryHash = composer.P;
            J.o0_2 retryLocals = composer.m();
            V.o_2 retryMaterialized = V.a_2.d(composer, retryModifier);
            t0.j_2.i.getClass();
            t0.n_2 retryConstructor = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(retryConstructor);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.e, retryPolicy);
            J.d_2.U(composer, t0.i_2.d, retryLocals);
            t0.h retrySetHash = t0.i_2.f;
            if (composer.O || !b3.i_2.a(composer.K(), retryHash)) {
                A3.b_2.q(retryHash, composer, retryHash, retrySetHash);
            }
            J.d_2.U(composer, t0.i_2.c, retryMaterialized);
            // The try-again button calls $onStart directly. Unlike the idle start button, it has
            // no cached wrapper.
            android.support.v4.media.session.b_2.l("再来一次", false, 0L, this.$onStart, composer, 54, 4);
            composer.p(true);
            // p(true) closes the retry column, and p(false) closes the results-view group opened
            // before the recognized-text check.
            composer.p(false);
        }
        // Every path, including the skip path, returns O2.n_2.a.
        return O2.n_2.a;
    }
}
