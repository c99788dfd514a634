/*
 * Draws the song-writing panel: a title and a hint line, then one of two layouts chosen by
 * SongComposer.isConfigured(). Without a configuration it shows a notice and a single button whose
 * action is a PairInvoker over onPlaySong and onStartSingleton. With one, it stacks several
 * blocks: a sphere whose action wraps the recording holder, a prompt field bound to lyricsText,
 * two chips tied to vocalEnabled, an optional status line from titleText, an optional card for the
 * song in editing, and a start button built as a RecordAction. All mutable state lives in the
 * J.d0_2 holders passed in; this class only reads them and hands them to actions.
 */
package app.ui;

import android.content.Context;
import androidx.compose.foundation.layout.FillElement;
import app.core.CoreUtils;
import app.core.PlayerUi;
import app.media.util.ComposeUtils;
import app.music.Song;
import app.music.SongComposer;
import helper.ComposerHelper;

public final class LyricsEditorScreen implements a3.e_2 {
    public final a3.a_2 $onPlaySong;
    public final a3.a_2 $onStartSingleton;
    public final J.g0_2 $weight;
    /**
     * Holds a Boolean that picks the status line colour and the start button label; it also keys
     * the sphere and start actions.
     */
    public final J.d0_2 $recording;
    public final long $accent;
    /**
     * Holds the prompt String; an empty value adds the placeholder text inside the field box.
     */
    public final J.d0_2 $lyricsText;
    /**
     * Holds a Boolean read by both chips, one negated and one as is.
     */
    public final J.d0_2 $vocalEnabled;
    /**
     * Holds a String shown as a status line only when non-empty.
     */
    public final J.d0_2 $titleText;
    /**
     * Holds a Song or null; a non-null value adds the song card and changes the start label.
     */
    public final J.d0_2 $editing;
    /**
     * Part of the cache keys for both the song card action and the start action, via composer.h.
     */
    public final Context context;
    /**
     * Passed only to RecordAction and part of its cache key.
     */
    public final p3.c_2 recorder;

    public LyricsEditorScreen(a3.a_2 onPlaySong, a3.a_2 onStartSingleton, J.g0_2 weight, J.d0_2 recording, long accent,
            J.d0_2 lyricsText, J.d0_2 vocalEnabled, J.d0_2 titleText, J.d0_2 editing, Context context,
            p3.c_2 recorder) {
        this.$onPlaySong = onPlaySong;
        this.$onStartSingleton = onStartSingleton;
        this.$weight = weight;
        this.$recording = recording;
        this.$accent = accent;
        this.$lyricsText = lyricsText;
        this.$vocalEnabled = vocalEnabled;
        this.$titleText = titleText;
        this.$editing = editing;
        this.context = context;
        this.recorder = recorder;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        // Skip test: when changed masked by 3 equals 2 and composer.B() is true, only composer.P()
        // runs. Changed 2 may skip; changed 0 or 1 always draws.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.B()) {
            long titleSize = PlayerUi.intToTextUnit(17);
            H0.k_2 titleWeight = H0.k_2.o;
            long colorPrimary = ThemeColors.colorPrimary;
            // Title line in colorPrimary at PlayerUi.intToTextUnit(17) with weight H0.k_2.o.
            G.x_2.b("让微光作一首", null, colorPrimary, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 200070, 0, 131026);
            long hintSize = PlayerUi.toTextUnit(12.5);
            long colorTertiary = ThemeColors.colorTertiary;
            V.l_2 modifierCompanion = V.l_2.a;
            // The second argument of a_2.i is the only value that varies across its uses in this
            // method: 3 here, then 12, 14 or innerSpacing for later blocks.
            G.x_2.b("说说此刻，或者想要什么样的歌",
                    androidx.compose.foundation.layout.a_2.i(modifierCompanion, 0.0F, 3, 0.0F, 0.0F, 13), colorTertiary,
                    hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0,
                    131056);
            // Opens a group keyed 1788130761 that both branches close with composer.p(false). The
            // unconfigured branch closes it at its end; the configured branch closes it at once.
            composer.U(1788130761);
            SongComposer songComposer = SongComposer.INSTANCE;
            boolean zIsConfigured = SongComposer.isConfigured();
            V.f_2 alignTop = V.b_2.t;
            // Each cached action below is rebuilt whenever composer.K() returns this value.
            J.X_2 empty = J.l_2.a;
            if (!zIsConfigured) {
                long noticeSize = PlayerUi.intToTextUnit(13);
                long colorSecondary = ThemeColors.colorSecondary;
                long noticeLineHeight = PlayerUi.intToTextUnit(20);
                G.x_2.b("作曲要用你自己的作曲服务密钥：ElevenLabs，或者 MiniMax（MiniMax 已不对新用户开放）。",
                        androidx.compose.foundation.layout.a_2.i(modifierCompanion, 0.0F, 12, 0.0F, 0.0F, 13),
                        colorSecondary, noticeSize, null, null, null, 0L, null, null, noticeLineHeight, 0, false, 0, 0,
                        null, null, composer, 3510, 6, 130032);
                V.o_2 rowModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, 0.0F, 14, 0.0F, 0.0F,
                        13);
                // Container opening sequence, repeated for every box, row and column below: read
                // composer.P and composer.m(), then build the modifier with V.a_2.d and call
                // composer.Y(). Next it calls composer.l with the constructor when composer.O is
                // true, or composer.h0() otherwise. Finally it sets the policy, local map, key
                // hash and modifier through J.d_2.U. Each such block is closed by a later
                // composer.p(true).
                t.N_2 rowPolicy = t.M_2.a(t.i_2.a, alignTop, composer, 0);
                int keyHash = composer.P;
                J.o0_2 localMap = composer.m();
                V.o_2 materialized = V.a_2.d(composer, rowModifier);
                t0.j_2.i.getClass();
                t0.n_2 nodeConstructor = t0.i_2.b;
                composer.Y();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, t0.i_2.e, rowPolicy);
                J.d_2.U(composer, t0.i_2.d, localMap);
                t0.h setKeyHash = t0.i_2.f;
                // The key hash is written only when composer.O is true or composer.K() differs
                // from keyHash according to b3.i_2.a.
                if (composer.O || !b3.i_2.a(composer.K(), keyHash)) {
                    ComposerHelper.updateNodeIfChanged(keyHash, composer, keyHash, setKeyHash);
                }
                J.d_2.U(composer, t0.i_2.c, materialized);
                composer.U(1667759832);
                a3.a_2 onPlaySong = this.$onPlaySong;
                boolean zChanged = composer.f(onPlaySong);
                a3.a_2 onStartSingleton = this.$onStartSingleton;
                boolean zChangedBoth = zChanged | composer.f(onStartSingleton);
                Object objRememberedValue = composer.K();
                // The PairInvoker is rebuilt when either callback reports a change through
                // composer.f, or when nothing was cached; a change in just one of the two is
                // enough.
                if (zChangedBoth || objRememberedValue == empty) {
                    objRememberedValue = new PairInvoker(onPlaySong, onStartSingleton, 0);
                    composer.e0(objRememberedValue);
                }
                a3.a_2 onSettingsClick = (a3.a_2) objRememberedValue;
                composer.p(false);
                // The second and third arguments are false and 0L here, while the chips pass their
                // selection Boolean and colorAccent in those places.
                android.support.v4.media.session.b_2.l("去设置", false, 0L, onSettingsClick, composer, 6, 6);
                // Closes the row first, then the group opened with key 1788130761.
                composer.p(true);
                composer.p(false);
            } else {
                // Closes the 1788130761 group right away, since the configured layout places
                // nothing inside it.
                composer.p(false);
                // The sphere box takes full width (fraction 1.0) and 110 through c_2.d.
                V.o_2 sphereModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F), 110);
                r0.E sphereBoxPolicy = t.n_2.e(V.b_2.o, false);
                int keyHash = composer.P;
                J.o0_2 localMap = composer.m();
                V.o_2 materialized = V.a_2.d(composer, sphereModifier);
                t0.j_2.i.getClass();
                t0.n_2 nodeConstructor = t0.i_2.b;
                composer.Y();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.h0();
                }
                // The setters are kept in locals so every nested container below reuses them,
                // together with nodeConstructor from the sphere box.
                t0.h setMeasurePolicy = t0.i_2.e;
                J.d_2.U(composer, setMeasurePolicy, sphereBoxPolicy);
                t0.h setLocalMap = t0.i_2.d;
                J.d_2.U(composer, setLocalMap, localMap);
                t0.h setKeyHash = t0.i_2.f;
                if (composer.O || !b3.i_2.a(composer.K(), keyHash)) {
                    ComposerHelper.updateNodeIfChanged(keyHash, composer, keyHash, setKeyHash);
                }
                t0.h setModifier = t0.i_2.c;
                J.d_2.U(composer, setModifier, materialized);
                FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                composer.U(1667766554);
                // Sphere action: a StateResetter of kind 2 over recording, rebuilt only when
                // composer.f(recording) is true or nothing is cached.
                J.d0_2 recording = this.$recording;
                boolean zChanged2 = composer.f(recording);
                Object objRememberedValue2 = composer.K();
                if (zChanged2 || objRememberedValue2 == empty) {
                    objRememberedValue2 = new StateResetter(recording, 2);
                    composer.e0(objRememberedValue2);
                }
                a3.a_2 onSphereClick = (a3.a_2) objRememberedValue2;
                composer.p(false);
                // drawSphere receives FillElement for the box, plus $weight and $accent from the
                // caller.
                CoreUtils.drawSphere(fillMaxSize, this.$weight, onSphereClick, this.$accent, composer, 6, 0);
                composer.p(true);
                V.o_2 fieldWidth = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F);
                // 14 is used as the value for y.e_2.a, the first value for a_2.f, and later the
                // spacing above the action row. 12 is the second a_2.f value and the spacing above
                // the chips, status line and song card.
                float outerSpacing = 14;
                V.o_2 fieldBackground = androidx.compose.foundation.a_2.b(
                        android.support.v4.media.session.b_2.B(fieldWidth, y.e_2.a(outerSpacing)),
                        c0.t_2.b(c0.t_2.c, 0.7F), c0.o_2.a_3);
                float innerSpacing = 12;
                V.o_2 fieldModifier = androidx.compose.foundation.layout.a_2.f(fieldBackground, outerSpacing,
                        innerSpacing);
                r0.E fieldBoxPolicy = t.n_2.e(V.b_2.k, false);
                int fieldKeyHash = composer.P;
                J.o0_2 fieldLocalMap = composer.m();
                V.o_2 fieldMaterialized = V.a_2.d(composer, fieldModifier);
                composer.Y();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, setMeasurePolicy, fieldBoxPolicy);
                J.d_2.U(composer, setLocalMap, fieldLocalMap);
                if (composer.O || !b3.i_2.a(composer.K(), fieldKeyHash)) {
                    ComposerHelper.updateNodeIfChanged(fieldKeyHash, composer, fieldKeyHash, setKeyHash);
                }
                J.d_2.U(composer, setModifier, fieldMaterialized);
                composer.U(1667774412);
                J.d0_2 lyricsText = this.$lyricsText;
                // Placeholder shown while the prompt is empty
                if (((String) lyricsText.getValue()).length() == 0) {
                    G.x_2.b("比如：下班路上，有点累但还挺开心", null, colorTertiary, PlayerUi.intToTextUnit(14), null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                }
                // The placeholder group is closed on both paths, so an empty and a non-empty
                // prompt leave the group depth the same.
                composer.p(false);
                String promptValue = (String) lyricsText.getValue();
                long inputSize = PlayerUi.intToTextUnit(14);
                C0.I_2 inputStyle = new C0.I_2(colorPrimary, inputSize, null, 0L, 0, 0L, 16777212);
                long colorError = ThemeColors.colorError;
                c0.P_2 cursorBrush = new c0.P_2(colorError);
                V.o_2 inputModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F);
                composer.U(1667777962);
                Object objRememberedValue3 = composer.K();
                // Cached with no key check: the SettingsUpdater of kind 9 is built only on the
                // first call, when composer.K() returns J.l_2.a. After that the same object,
                // holding the first lyricsText holder, is reused.
                if (objRememberedValue3 == empty) {
                    objRememberedValue3 = new SettingsUpdater(lyricsText, 9);
                    composer.e0(objRememberedValue3);
                }
                a3.c_2 onPromptChange = (a3.c_2) objRememberedValue3;
                composer.p(false);
                // The field shows lyricsText's current value and is given onPromptChange, with the
                // text style and the colorError cursor brush built above.
                z.h.a(promptValue, onPromptChange, inputModifier, false, false, inputStyle, null, null, false, 0, 0,
                        null, null, null, cursorBrush, null, composer, 432, 24576, 49112);
                composer.p(true);
                V.o_2 chipsModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, 0.0F, innerSpacing,
                        0.0F, 0.0F, 13);
                // Chips row with spacing from t.i_2.g(8) between the two chips.
                t.N_2 chipsPolicy = t.M_2.a(t.i_2.g(8), alignTop, composer, 6);
                int chipsKeyHash = composer.P;
                J.o0_2 chipsLocalMap = composer.m();
                V.o_2 chipsMaterialized = V.a_2.d(composer, chipsModifier);
                composer.Y();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, setMeasurePolicy, chipsPolicy);
                J.d_2.U(composer, setLocalMap, chipsLocalMap);
                if (composer.O || !b3.i_2.a(composer.K(), chipsKeyHash)) {
                    ComposerHelper.updateNodeIfChanged(chipsKeyHash, composer, chipsKeyHash, setKeyHash);
                }
                J.d_2.U(composer, setModifier, chipsMaterialized);
                J.d0_2 vocalEnabled = this.$vocalEnabled;
                // The first chip gets the negation of vocalEnabled and the second gets its value,
                // so exactly one of the two flags is true on every call.
                boolean zBooleanValue = !(Boolean) vocalEnabled.getValue();
                long colorAccent = ThemeColors.colorAccent;
                composer.U(1667787893);
                Object objRememberedValue4 = composer.K();
                // Both chip actions are cached once with no keys, like the prompt callback: kinds
                // 3 and 4 over the same vocalEnabled holder.
                if (objRememberedValue4 == empty) {
                    objRememberedValue4 = new StateResetter(vocalEnabled, 3);
                    composer.e0(objRememberedValue4);
                }
                a3.a_2 onVocalClick = (a3.a_2) objRememberedValue4;
                composer.p(false);
                android.support.v4.media.session.b_2.l("有人声", zBooleanValue, colorAccent, onVocalClick, composer, 3462,
                        0);
                boolean zBooleanValue2 = (Boolean) vocalEnabled.getValue();
                composer.U(1667790580);
                Object objRememberedValue5 = composer.K();
                if (objRememberedValue5 == empty) {
                    objRememberedValue5 = new StateResetter(vocalEnabled, 4);
                    composer.e0(objRememberedValue5);
                }
                a3.a_2 onInstrumentalClick = (a3.a_2) objRememberedValue5;
                composer.p(false);
                android.support.v4.media.session.b_2.l("纯音乐", zBooleanValue2, colorAccent, onInstrumentalClick,
                        composer, 3462, 0);
                composer.p(true);
                composer.U(1788172197);
                J.Y0_2 titleText = this.$titleText;
                // The status line is drawn only for a non-empty titleText, but its group is opened
                // and closed either way.
                if (((String) titleText.getValue()).length() > 0) {
                    String statusText = (String) titleText.getValue();
                    long statusSize = PlayerUi.intToTextUnit(13);
                    // The colour follows recording: colorSecondary while true, colorError while
                    // false.
                    long statusColor = ((Boolean) recording.getValue()).booleanValue() ? ThemeColors.colorSecondary
                            : colorError;
                    V.o_2 statusModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, 0.0F,
                            innerSpacing, 0.0F, 0.0F, 13);
                    G.x_2.b(statusText, statusModifier, statusColor, statusSize, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 3120, 0, 131056);
                }
                composer.p(false);
                // The song card is drawn only when $editing holds a Song; the 1788177374 group is
                // closed on both paths.
                Song song = (Song) this.$editing.getValue();
                composer.U(1788177374);
                if (song != null) {
                    V.o_2 songCard = android.support.v4.media.session.b_2.B(
                            androidx.compose.foundation.layout.a_2.i(
                                    androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F), 0.0F,
                                    innerSpacing, 0.0F, 0.0F, 13),
                            y.e_2.a(innerSpacing));
                    composer.U(1667800379);
                    Context context = this.context;
                    // The card action is keyed on context through composer.h and on song through
                    // composer.f; a change in either rebuilds the ContextActionLambda of kind 1.
                    boolean zChanged5 = composer.h(context) | composer.f(song);
                    Object objRememberedValue6 = composer.K();
                    if (zChanged5 || objRememberedValue6 == empty) {
                        objRememberedValue6 = new ContextActionLambda(context, song, 1);
                        composer.e0(objRememberedValue6);
                    }
                    a3.a_2 onSongClick = (a3.a_2) objRememberedValue6;
                    composer.p(false);
                    V.o_2 songRowModifier = androidx.compose.foundation.layout.a_2.g(
                            androidx.compose.foundation.a_2.e(songCard, false, null, onSongClick, 7), 0.0F, 6, 1);
                    V.f_2 alignCenterVertically = V.b_2.u;
                    t.N_2 songRowPolicy = t.M_2.a(t.i_2.a, alignCenterVertically, composer, 48);
                    int songRowKeyHash = composer.P;
                    J.o0_2 songRowLocalMap = composer.m();
                    V.o_2 songRowMaterialized = V.a_2.d(composer, songRowModifier);
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.h0();
                    }
                    J.d_2.U(composer, setMeasurePolicy, songRowPolicy);
                    J.d_2.U(composer, setLocalMap, songRowLocalMap);
                    if (composer.O || !b3.i_2.a(composer.K(), songRowKeyHash)) {
                        ComposerHelper.updateNodeIfChanged(songRowKeyHash, composer, songRowKeyHash, setKeyHash);
                    }
                    J.d_2.U(composer, setModifier, songRowMaterialized);
                    // Text column with the song title at size 15 and a fixed second line at size
                    // 12; a Play chip of size 15 in $accent follows it in the row.
                    V.o_2 columnModifier = t.O_2.g(modifierCompanion);
                    t.v_2 columnPolicy = t.t_2.a(t.i_2.b, V.b_2.v, composer, 0);
                    int columnKeyHash = composer.P;
                    J.o0_2 columnLocalMap = composer.m();
                    V.o_2 columnMaterialized = V.a_2.d(composer, columnModifier);
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.h0();
                    }
                    J.d_2.U(composer, setMeasurePolicy, columnPolicy);
                    J.d_2.U(composer, setLocalMap, columnLocalMap);
                    if (composer.O || !b3.i_2.a(composer.K(), columnKeyHash)) {
                        ComposerHelper.updateNodeIfChanged(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    J.d_2.U(composer, setModifier, columnMaterialized);
                    long songTitleSize = PlayerUi.intToTextUnit(15);
                    G.x_2.b(song.title, null, colorPrimary, songTitleSize, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3456, 0, 131058);
                    G.x_2.b("放进了曲库的「微光作曲」", null, colorTertiary, PlayerUi.intToTextUnit(12), null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                    // Closes the text column; the next composer.p(true) closes the card row.
                    composer.p(true);
                    TabKind tabKind = TabKind.Play;
                    V.o_2 iconModifier = androidx.compose.foundation.layout.c_2.h(modifierCompanion, 15);
                    ComposeUtils.ComposableChip(tabKind, this.$accent, iconModifier, composer, 390);
                    composer.p(true);
                }
                composer.p(false);
                V.o_2 actionModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, 0.0F, outerSpacing,
                        0.0F, 0.0F, 13);
                t.N_2 actionPolicy = t.M_2.a(t.i_2.a, alignTop, composer, 0);
                int actionKeyHash = composer.P;
                J.o0_2 actionLocalMap = composer.m();
                V.o_2 actionMaterialized = V.a_2.d(composer, actionModifier);
                composer.Y();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, setMeasurePolicy, actionPolicy);
                J.d_2.U(composer, setLocalMap, actionLocalMap);
                if (composer.O || !b3.i_2.a(composer.K(), actionKeyHash)) {
                    ComposerHelper.updateNodeIfChanged(actionKeyHash, composer, actionKeyHash, setKeyHash);
                }
                J.d_2.U(composer, setModifier, actionMaterialized);
                boolean zBooleanValue3 = (Boolean) recording.getValue();
                J.d0_2 lastTake = this.$editing;
                // recording true takes precedence and gives the writing label even when a song is
                // present. With recording false, the label depends on whether $editing holds a
                // Song.
                String label = zBooleanValue3 ? "在写…"
                        : (Song) lastTake.getValue() != null ? "再写一首" : "开始";
                composer.U(1667817247);
                // RecordAction is keyed only on recording, recorder and context. lyricsText,
                // vocalEnabled and the editing holder are passed in as holders and are not part of
                // the key.
                boolean zChanged6 = composer.f(recording);
                p3.c_2 recorder = this.recorder;
                boolean zChanged7 = zChanged6 | composer.h(recorder);
                Context context = this.context;
                boolean zChanged8 = zChanged7 | composer.h(context);
                Object objRememberedValue7 = composer.K();
                if (zChanged8 || objRememberedValue7 == empty) {
                    objRememberedValue7 = new RecordAction(recorder, recording, context, this.$lyricsText,
                            this.$vocalEnabled, lastTake);
                    composer.e0(objRememberedValue7);
                }
                a3.a_2 onStartClick = (a3.a_2) objRememberedValue7;
                composer.p(false);
                // Start button, with the same false and 0L arguments as the settings button.
                android.support.v4.media.session.b_2.l(label, false, 0L, onStartClick, composer, 0, 6);
                // Closes the action row; on this path every opened container and group has now
                // been matched.
                composer.p(true);
            }
        } else {
            composer.P();
        }
        return O2.n_2.a;
    }
}
