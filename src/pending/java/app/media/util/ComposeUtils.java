/*
 * Collects static helpers that share no state except the pending* sample fields, which other code
 * fills and flushPendingSamples drains into the library store before saving. Text ranges and
 * offsets travel as longs with the first value in the high 32 bits and the second in the low 32;
 * textRange, packInts and roundToIntOffset build them, and adjustRangeForDeletion and coerceRange
 * rewrite them. The Compose functions follow one pattern: fold per-argument change bits into a
 * dirty mask, skip the body when composer.f reported nothing and composer.getSkipping() is true, otherwise
 * emit content, then store a restart object on the scope from composer.endRestartGroup(). The rest are
 * standalone helpers for metrics session ids, emoji font providers, certificate pins, multipart
 * headers, bounds checks and codec performance points.
 */
package app.media.util;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.UiCompat;
import app.util.StringBuilderUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;







import music.GraphicsLayerConfig;
import app.music.LibraryManager;
import app.music.LibState;
import music.Song;

import ui.AppThemeRestart;
import ui.DrawBlock;
import ui.DrawSpec;
import app.ui.FadeEdgeDrawer;
import app.ui.FadeGradientDrawer;
import ui.IconKind;
import ui.KindDrawer;
import ui.KindIconRestart;
import ui.LegendItemRestart;
import ui.RestartLambda;
import app.ui.ThemeColors;

import theme.ThemeSingletons;





import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.media.MediaCodecInfo;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.os.Build;
import android.util.Log;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;





import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;










/**
 * Declared abstract only for get and contains at the end; every other member is static and works
 * without an instance.
 */
public abstract class ComposeUtils {
    public static i0.e_2 sharedValue;
    /**
     * Key looked up in the library's songs map on flush; it is read but never cleared here, so the
     * next flush targets the same song unless other code replaces it.
     */
    public static Long pendingTimestamp;
    /**
     * Number of samples folded into the two sums; flushPendingSamples zeroes it on every call,
     * whether or not the samples were applied.
     */
    public static int pendingSampleCount;
    /**
     * Running totals divided by pendingSampleCount on flush, where quality carries weight 0.7 and
     * pendingWeightSum 0.3; both are zeroed on every flush path.
     */
    public static double pendingQualitySum;
    public static double pendingWeightSum;

    /**
     * Applies the averaged samples only when a key is set and there are at least 300 of them;
     * anything less is discarded, because count and both sums are reset on every path. Example:
     * 300 samples with pendingWeightSum 150 and pendingQualitySum 240 give 0.5 * 0.3 + 0.8 * 0.7 =
     * 0.71; a song whose tempo is 0.5 then gets (0.5 + 0.71) / 2 = 0.605, and a song with null
     * tempo gets 0.71 directly.
     */
    public static void flushPendingSamples() {
        Long ts = pendingTimestamp;
        int count = pendingSampleCount;
        // Reset before the threshold test, so a batch below 300 is dropped rather than carried
        // over to the next call.
        pendingSampleCount = 0;
        if (ts != null && count >= 300) {
            double qualitySum = pendingQualitySum;
            double samples = count;
            // Weighted blend of the averaged sums
            float avgScore = (float) (pendingWeightSum / samples * 0.3 + qualitySum / samples * 0.7);
            // Sums are cleared before the song lookup, so a key with no matching song still
            // discards the batch.
            pendingQualitySum = 0.0;
            pendingWeightSum = 0.0;
            LibraryManager manager = LibraryManager.INSTANCE;
            MutableStateFlow stateStore = LibraryManager.stateStore;
            LibState libState = (LibState) stateStore.getValue();
            Song song = (Song) libState.songs.get(ts);
            if (song != null) {
                // The map returned by P2.y_2.a0 receives the edit, and that same map goes into the
                // new LibState copy, updatePopularityLevels and the store.
                LinkedHashMap map = MapsKt.toMutableMap(libState.songs);
                Number tempo = song.tempo;
                map.put(ts,
                        Song.copy(song, null, null, null, null, null, null, null,
                        tempo != null ? (tempo.floatValue() + avgScore) / 2.0F : avgScore, null, 1535));
                // The new state is passed to stateStore.h before popularity levels are recomputed
                // from the same map and before save runs.
                stateStore.h(null, LibState.copy$default(libState, map, null, null, null, 0L, false, null, null, 254));
                LibraryManager.updatePopularityLevels(map);
                LibraryManager.save();
            }
            return;
        }
        pendingQualitySum = 0.0;
        pendingWeightSum = 0.0;
    }

    /**
     * Returns element when its own key equals key by b3.i_2.a, otherwise null; it never looks past
     * this single element.
     */
    public static S2.g_2 getElement(S2.g_2 element, S2.h key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return !Intrinsics.areEqual(element.getKey(), key) ? null : element;
    }

    // 1 = bold, 2 = italic, 3 = both
    public static final int fontSynthesisFlags(FontWeight weight, int style) {
        FontWeight bold = FontWeight.l;
        // A non-negative b3.i_2.f result of weight.k against FontWeight.l.k sets the bold bit, and italic
        // comes from H0.i_2.a(style, 1). Example: a weight below the reference with an italic
        // style yields 2.
        int comparison = b3.i_2.f(weight.k, bold.k);
        int flags = 0;
        int isBold;
        if (comparison >= 0) {
            isBold = 1;
        } else {
            isBold = 0;
        }
        boolean isItalic = H0.i_2.a(style, 1);
        if (isItalic && isBold != 0) {
            flags = 3;
        } else if (isBold != 0) {
            flags = 1;
        } else if (isItalic) {
            flags = 2;
        }
        return flags;
    }

    /**
     * One shape built from cornerRadius is reused for the shadow, the android.support.v4.media.session.b_2.B step and the 0.8-wide
     * glassBorder, so all layers share the same outline. The shadow uses 45% of elevation, so 10
     * becomes 4.5, and defaults 4 leaves bits 8 and 16 clear so shadow keeps the two given colors.
     */
    public static final Modifier glass(Modifier modifier, float cornerRadius, float elevation) {
        Intrinsics.checkNotNullParameter(modifier, "$this$glass");
        y.d_2 shape = y.e_2.a(cornerRadius);
        return android.support.v4.media.session.b_2.w(androidx.compose.foundation.a_2.b(ClipKt.clip(shadow(modifier, elevation * 0.45F, shape, ColorKt.Color(578312874),
                ColorKt.Color(410540714), 4), shape), ThemeColors.glassTint, RectangleShapeKt.getRectangleShape()), (float) 0.8, ThemeColors.glassBorder, shape);
    }

    /**
     * True only when the b0.a_2.b and b0.a_2.c components of rect.e, rect.f, rect.g and rect.h all
     * equal b0.a_2.b of rect.e. The first mismatch returns false, and equality is exact float
     * comparison, so values differing only by rounding fail.
     */
    public static final boolean hasUniformCornerRadii(b0.e_2 rect) {
        float topLeftX = b0.a_2.b(rect.e);
        long topLeft = rect.e;
        if (topLeftX == b0.a_2.c(topLeft)) {
            float radiusX = b0.a_2.b(topLeft);
            long topRight = rect.f;
            if (radiusX == b0.a_2.b(topRight) && b0.a_2.b(topLeft) == b0.a_2.c(topRight)) {
                float radiusX2 = b0.a_2.b(topLeft);
                long bottomRight = rect.g;
                if (radiusX2 == b0.a_2.b(bottomRight) && b0.a_2.b(topLeft) == b0.a_2.c(bottomRight)) {
                    float radiusX3 = b0.a_2.b(topLeft);
                    long bottomLeft = rect.h;
                    if (radiusX3 == b0.a_2.b(bottomLeft) && b0.a_2.b(topLeft) == b0.a_2.c(bottomLeft)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Mirror of getElement: a matching key yields S2.j_2.k in place of the element, and any other key
     * returns the element unchanged.
     */
    public static S2.i_2 minusKey(S2.g_2 element, S2.h key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(element.getKey(), key) ? S2.j_2.k : element;
    }

    /**
     * The pin hashes the certificate's encoded public key, not the whole certificate, so two
     * certificates carrying the same key give the same string. The result is the prefix sha256/
     * followed by the G3.j_2 a() form of the 32-byte digest.
     */
    public static String sha256Pin(X509Certificate certificate) throws NoSuchAlgorithmException {
        G3.j_2 empty = G3.j_2.n;
        byte[] encoded = certificate.getPublicKey().getEncoded();
        Intrinsics.checkNotNullExpressionValue(encoded, "publicKey.encoded");
        int length = encoded.length;
        B3.l_2.s(encoded.length, 0, length);
        B3.d_2.s(length, encoded.length);
        // The copy spans the whole encoded key, so the digest below covers every byte of it.
        byte[] copy = Arrays.copyOfRange(encoded, 0, length);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOfRange(...)");
        G3.j_2 byteString = new G3.j_2(copy);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(copy, 0, byteString.b());
        byte[] hash = digest.digest();
        Intrinsics.checkNotNull(hash);
        return "sha256/" + new G3.j_2(hash).a();
    }

    /**
     * If context is S2.j_2.k the element alone is returned; otherwise the element is folded in
     * through context.h with S2.b_2.n.
     */
    public static S2.i_2 plusContext(S2.g_2 element, S2.i_2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context != S2.j_2.k ? (S2.i_2) context.h(element, S2.b_2.n) : element;
    }

    /**
     * Returns an id carrying LogSessionId.LOG_SESSION_ID_NONE when the media_metrics service is
     * absent. Otherwise a new playback session backs the listener, and when registerListener is
     * true the listener is first added through player.r.p. The playerName is passed through
     * unchanged in both cases.
     */
    public static v1.l_2 createPlayerId(Context context, u1.C_2 player, boolean registerListener, String playerName) {
        MediaMetricsManager metricsManager = (MediaMetricsManager) context.getSystemService("media_metrics");
        v1.j_2 listener;
        if (metricsManager == null) {
            listener = null;
        } else {
            listener = new v1.j_2(context, metricsManager.createPlaybackSession());
        }
        if (listener == null) {
            q1.b_2.A("ExoPlayerImpl", "MediaMetricsService unavailable.");
            return new v1.l_2(LogSessionId.LOG_SESSION_ID_NONE, playerName);
        }
        if (registerListener) {
            // getClass acts as a null check: a null player or collector throws
            // NullPointerException before anything is registered.
            player.getClass();
            v1.e_2 collector = player.r;
            collector.getClass();
            collector.p.a(listener);
        }
        return new v1.l_2(listener.c.getSessionId(), playerName);
    }

    /**
     * Resolves a registry from composer.consume(e.g_2.a) or, failing that, from the context chain, and
     * throws IllegalStateException if neither yields one. The returned launcher is built once per
     * slot from launcherRef, so callers get the same object across recompositions, while the
     * effect block is rebuilt whenever registry, key, contract, currentOnResult or launcherRef
     * reports a change.
     */
    public static final e.i_2 rememberLauncher(B1.C_2 contract, Function1 onResult, Composer composer, int changed) {
        composer.startReplaceableGroup(-1408504823);
        SnapshotStateKt.rememberUpdatedState(contract, composer, 0);
        MutableState currentOnResult = SnapshotStateKt.rememberUpdatedState(onResult, composer, 0);
        String key = (String) a.a_2.J(new Object[0], null, e.b_2.m, composer, 3072, 6);
        J.A_2 registryOwnerLocal = e.g_2.a;
        composer.startReplaceableGroup(1418020823);
        g.e_2 registryOwner = (g.e_2) composer.consume(e.g_2.a);
        if (registryOwner == null) {
            // Walk the context chain looking for a registry owner
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            while (true) {
                // Unwraps base contexts one level at a time and stops at the first that is a
                // g.e_2; reaching a context that is not a ContextWrapper ends the search with
                // null, which leads to the exception below.
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof g.e_2)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                registryOwner = (g.e_2) context;
                break;
            }
        }
        composer.endReplaceGroup();
        if (registryOwner == null) {
            throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        }
        // The owner must also be an m_2; its r field supplies the registry, and any other owner
        // type fails here with ClassCastException.
        d.m_2 activity = (d.m_2) registryOwner;
        composer.startReplaceableGroup(-1672765924);
        Object remembered = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The marker Composer.Companion.getEmpty() means the slot holds no value yet, so launcherRef and the launcher
        // are only built when their slots are empty.
        if (remembered == empty) {
            remembered = new e.a_2();
            composer.updateRememberedValue(remembered);
        }
        e.a_2 launcherRef = (e.a_2) remembered;
        composer.endReplaceGroup();
        composer.startReplaceableGroup(-1672765850);
        Object rememberedLauncher = composer.rememberedValue();
        if (rememberedLauncher == empty) {
            rememberedLauncher = new e.i_2(launcherRef);
            composer.updateRememberedValue(rememberedLauncher);
        }
        e.i_2 launcher = (e.i_2) rememberedLauncher;
        composer.endReplaceGroup();
        composer.startReplaceableGroup(-1672765582);
        boolean refChanged = composer.changed(launcherRef);
        d.l_2 registry = activity.r;
        boolean anyChanged = composer.changed(registry) | refChanged | composer.changed(key) | composer.changed(contract) | composer.changed(currentOnResult);
        Object rememberedEffect = composer.rememberedValue();
        // Rebuilt when any of five inputs reports a change through composer.f, not only when the
        // slot is empty.
        if (anyChanged || rememberedEffect == empty) {
            B.a_2 effect = new B.a_2(launcherRef, registry, key, contract, currentOnResult, 2);
            composer.updateRememberedValue(effect);
            rememberedEffect = effect;
        }
        Function1 effectBlock = (Function1) rememberedEffect;
        composer.endReplaceGroup();
        boolean registryChanged = composer.changed(registry);
        boolean keyChanged = composer.changed(key) | registryChanged;
        boolean contractChanged = composer.changed(contract) | keyChanged;
        Object rememberedDisposable = composer.rememberedValue();
        // This slot compares only registry, key and contract; a change to launcherRef or
        // currentOnResult alone refreshes effectBlock above but keeps the existing J.I_2.
        if (contractChanged || rememberedDisposable == empty) {
            rememberedDisposable = new J.I_2(effectBlock);
            composer.updateRememberedValue(rememberedDisposable);
        }
        J.I_2 disposable = (J.I_2) rememberedDisposable;
        composer.endReplaceGroup();
        return launcher;
    }

    /**
     * Rounds each half with Math.round and repacks x high, y low; the mask keeps a negative y from
     * sign-extending into x. Example: (1.6, -2.4) becomes 2 and -2, packed as 0x00000002FFFFFFFE.
     */
    public static final long roundToIntOffset(long offset) {
        int roundedX = Math.round(b0.c_2.d(offset));
        return Math.round(b0.c_2.e(offset)) & 0xffffffffL | (long) roundedX << 32;
    }

    /**
     * NaN throws; values beyond the int range saturate instead of wrapping, so 3.0E9 gives
     * Integer.MAX_VALUE. Inside the range Math.round rounds halves upward, so 2.5 gives 3 and -2.5
     * gives -2.
     */
    public static int roundDoubleToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return value > 2.147483647E09 ? Integer.MAX_VALUE : value < -2.147483648E09 ? Integer.MIN_VALUE : (int) Math.round(value);
    }

    /**
     * Math.round(float) already saturates at the int bounds, so only NaN needs an explicit check
     * here.
     */
    public static int roundFloatToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /**
     * Returns modifier untouched when elevation is zero or negative, since clip is then false; any
     * positive elevation adds a ShadowGraphicsLayerElement with clip true. Bits 8 and 16 of
     * defaults swap the ambient and spot colors for c0.z_2.a: defaults 24 replaces both, defaults 4
     * keeps both. NaN elevation compares as greater than 0 under Float.compare, so it too adds the
     * element.
     */
    public static Modifier shadow(Modifier modifier, float elevation, y.d_2 shape, long ambientColor, long spotColor, int defaults) {
        boolean clip;
        if (Float.compare(elevation, 0) > 0) {
            clip = true;
        } else {
            clip = false;
        }
        long ambient = (defaults & 8) != 0 ? c0.z_2.a : ambientColor;
        long spot = (defaults & 0x10) != 0 ? c0.z_2.a : spotColor;
        return Float.compare(elevation, 0) <= 0 && !clip ? modifier : modifier.then(new ShadowGraphicsLayerElement(elevation, shape, clip, ambient, spot));
    }

    // Converts the bits as an unsigned value
    public static final double unpackDouble(long value) {
        // The unsigned shift drops the low 11 bits and leaves a non-negative long that converts to
        // double without a sign; multiplying by 2048 and adding the 11 bits back restores the
        // magnitude. Example: -1 becomes (2^53 - 1) * 2048 + 2047 = 2^64 - 1, which rounds to
        // about 1.8446744073709552E19.
        return (double) (value >>> 11) * 2048 + (value & 0x7ffL);
    }

    /**
     * Rewrites range for the removal of deleted, reading C0.H_2.e as start, C0.H_2.d as end and C0.H_2.c as
     * length. Examples with range [10, 20): deleting [5, 8) shifts it to [7, 17); deleting [15,
     * 25) trims it to [10, 15); deleting [5, 12) gives [5, 13); deleting [8, 22) collapses it to
     * [8, 8); deleting [25, 30) leaves it unchanged.
     */
    public static final long adjustRangeForDeletion(long range, long deleted) {
        int start = C0.H_2.e(range);
        int end = C0.H_2.d(range);
        int deletedLength;
        // Overlap test with exclusive ends: ranges that only touch, such as [10, 20) and a
        // deletion at [20, 25), take the non-overlapping path and stay unchanged.
        if (C0.H_2.e(deleted) < C0.H_2.d(range) && C0.H_2.e(range) < C0.H_2.d(deleted)) {
            if (C0.H_2.e(deleted) <= C0.H_2.e(range) && C0.H_2.d(range) <= C0.H_2.d(deleted)) {
                start = C0.H_2.e(deleted);
                end = start;
            } else if (C0.H_2.e(range) <= C0.H_2.e(deleted) && C0.H_2.d(deleted) <= C0.H_2.d(range)) {
                deletedLength = C0.H_2.c(deleted);
                end -= deletedLength;
            } else {
                int deletedStart = C0.H_2.e(deleted);
                // Partial overlap: if the deletion starts after start it cut the tail, so end
                // moves back to the deletion start; otherwise it cut the head, so start moves to
                // the deletion start and end loses the deleted length.
                if (start >= C0.H_2.d(deleted) || deletedStart > start) {
                    end = C0.H_2.e(deleted);
                } else {
                    start = C0.H_2.e(deleted);
                    deletedLength = C0.H_2.c(deleted);
                    end -= deletedLength;
                }
            }
        } else if (end > C0.H_2.e(deleted)) {
            start -= C0.H_2.c(deleted);
            deletedLength = C0.H_2.c(deleted);
            end -= deletedLength;
        }
        // Repacked through textRange, which throws if either end came out negative.
        return textRange(start, end);
    }

    /**
     * Each argument owns a 3-bit slot in dirty: spec at 0xe, time at 0x70, modifier at 0x380. A
     * slot the caller left empty is filled with 4, 32 or 256 when composer.f returns true and 2,
     * 16 or 128 when it returns false. The body is skipped only when bit 0 is clear, every slot
     * holds its false value (2 + 16 + 128 = 146) and composer.getSkipping() is true.
     */
    public static final void TimedCanvas(DrawSpec spec, MutableFloatState time, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(time, "time");
        composer.startRestartGroup(-57764664);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(spec) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(time) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-632870270);
            // The DrawBlock is rebuilt when spec's slot holds 4 or time's slot holds 32, or when
            // the slot is still empty.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new DrawBlock(time, 6, spec);
                composer.updateRememberedValue(remembered);
            }
            Function1 onDraw = (Function1) remembered;
            composer.endReplaceGroup();
            // dirty >> 6 & 0xe moves modifier's slot (0x380) into slot 0, where DrawCanvas expects
            // its first argument's bits; for example 256 becomes 4.
            DrawCanvas(modifier, onDraw, composer, dirty >> 6 & 0xe);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object gets the caller's original changed value, not dirty, along with
            // the same three arguments.
            scope.updateScope(new RestartLambda(spec, time, modifier, changed));
        }
    }

    /**
     * Skips when composer.f returns false for modifier (2) and composer.h returns false for onDraw
     * (16), giving 18 under mask 0x13, and composer.getSkipping() is true; otherwise modifier with onDraw
     * attached through androidx.compose.ui.draw.a_2.a goes to t.b_2.b.
     */
    public static final void DrawCanvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        composer.startRestartGroup(-932836462);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.changedInstance(onDraw) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            t.b_2.b(composer, androidx.compose.ui.draw.a_2.a(modifier, onDraw));
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new J.v_2(modifier, onDraw, changed, 4));
        }
    }

    /**
     * The modifier argument is never compared: its slot is forced to 0x180 and the body always
     * uses Modifier.Companion. Only a q.m_2 painter state gets content; any other state registers a variant-0
     * restart and returns before the restart at the end, so q.p_2.c is not called for it.
     */
    public static final void PainterContent(q.o_2 state, Function0 action, Modifier modifier, Function1 content, Composer composer, int changed) {
        composer.startRestartGroup(645832757);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(action) ? 32 : 16) : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            dirtyAll |= composer.changedInstance(content) ? 2048 : 1024;
        }
        Modifier usedModifier;
        if ((dirtyAll & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            Modifier defaultModifier = Modifier.Companion;
            q.n_2 painterState = (q.n_2) state.a.getValue();
            if (!(painterState instanceof q.m_2)) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new q.a_2(state, action, defaultModifier, content, changed, 0));
                }
                return;
            }
            boolean stateChanged = composer.changed(painterState);
            Object remembered = composer.rememberedValue();
            if (stateChanged || remembered == Composer.Companion.getEmpty()) {
                // Rebuilt when composer.f reports the painter state changed; its a_3 offset is
                // rounded to whole numbers first, so (3.5, 7.2) becomes (4, 7).
                remembered = new q.h(roundToIntOffset(((q.m_2) painterState).a_3));
                composer.updateRememberedValue(remembered);
            }
            // dirtyAll & 0x1ff0 drops slot 0, since q.p_2.c's first argument is the new q.h, and
            // keeps the action, modifier and content slots in place.
            q.p_2.c((q.h) remembered, action, defaultModifier, content, composer, dirtyAll & 0x1ff0);
            usedModifier = defaultModifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new q.a_2(state, action, usedModifier, content, changed, 1));
        }
    }

    /**
     * interactive becomes true when bit 0x10 of defaults is set, and its slot is then filled as
     * 0x6000 without calling composer.g. The passed modifier is likewise ignored in favour of
     * Modifier.Companion. When interactive, the box modifier comes from n0.w_2.a applied with q.g_2.a and a new
     * q.e_2 over state; otherwise it is Modifier.Companion alone.
     */
    public static final void AsyncImageBox(q.o_2 state, Function0 action, Function1 content, Modifier modifier, boolean interactive, ComposableLambda overlay, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-84584070);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(action) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        int dirtyAll = dirty | 0xc00;
        int interactiveDefault = defaults & 0x10;
        if (interactiveDefault != 0) {
            dirtyAll = dirty | 0x6c00;
        } else if ((changed & 0x6000) == 0) {
            dirtyAll |= composer.changed(interactive) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirtyAll |= composer.changedInstance(overlay) ? 131072 : 65536;
        }
        Modifier usedModifier;
        // Skipping needs bit 0 clear and every slot at its false value: 2 + 16 + 128 + 1024 + 8192
        // + 65536 = 74898.
        if ((0x12493 & dirtyAll) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            Modifier defaultModifier = Modifier.Companion;
            if (interactiveDefault != 0) {
                interactive = true;
            }
            Modifier boxModifier = interactive ? n0.w_2.a(defaultModifier, q.g_2.a, new q.e_2(state, null)) : defaultModifier;
            r0.E measurePolicy = t.n_2.e(Alignment.Companion.getTopStart(), true);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            t0.j_2.i.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // The node steps run in a fixed order: composer.Y, then composer.createNode(factory) when
            // composer.getInserting() is true or composer.h0 otherwise, then measure policy, locals, compound
            // key and finally the materialized modifier, with composer.endNode() after the children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key is written only when composer.getInserting() is true or the stored value
            // differs, so an equal key is not rewritten on each pass.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                StringBuilderUtils.reconcileSlot(compoundKey, composer, compoundKey, setCompoundKey);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // dirtyAll >> 15 & 0xe moves overlay's slot (bits 15 to 17) down to slot 0 for its own
            // call; for example 131072 becomes 4.
            overlay.h(composer, dirtyAll >> 15 & 0xe);
            // Flags for PainterContent keep state and action in slots 0 and 1 (dirtyAll & 0x7e)
            // and shift content from slot 2 to slot 3 (<< 3 & 0x1c00), matching its parameter
            // order; the null modifier is ignored there anyway.
            PainterContent(state, action, null, content, composer, dirtyAll & 0x7e | dirtyAll << 3 & 0x1c00);
            composer.endNode();
            usedModifier = defaultModifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new q.b_2(state, action, content, usedModifier, interactive, overlay, changed, defaults));
        }
    }

    /**
     * The modifier slot is forced to 0x30 and the body uses Modifier.Companion; when bit 4 of defaults is
     * set, color becomes ThemeColors.accent and its slot is filled as 0x180 without calling
     * composer.e. The row holds a shape filled with color, then the label in ThemeColors.mutedText
     * at a size from TextUnitKt.getSp(12.5).
     */
    public static final void LegendItem(String label, Modifier modifier, long color, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1230638833);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirtyAll = dirty | 0x30;
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            dirtyAll = dirty | 0x1b0;
        } else if ((changed & 0x180) == 0) {
            dirtyAll |= composer.changed(color) ? 256 : 128;
        }
        Modifier usedModifier;
        if ((dirtyAll & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            Modifier defaultModifier = Modifier.Companion;
            color = colorDefault != 0 ? ThemeColors.accent : color;
            V.f_2 alignment = Alignment.Companion.getCenterVertically();
            t.N_2 rowPolicy = t.M_2.a(t.i_2.a, alignment, composer, 48);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, defaultModifier);
            t0.j_2.i.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                StringBuilderUtils.reconcileSlot(compoundKey, composer, compoundKey, setCompoundKey);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            t.n_2.a(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.c_2.h(defaultModifier, 5), y.e_2.a),
                    color, RectangleShapeKt.getRectangleShape()), composer, 0);
            long fontSize = TextUnitKt.getSp(12.5);
            long textColor = ThemeColors.mutedText;
            // dirtyAll & 0xe passes label's slot through as G.x_2.b's first-argument bits.
            G.x_2.b(label, androidx.compose.foundation.layout.a_2.i(defaultModifier, 8, 0.0F, 0.0F, 0.0F, 14), textColor, fontSize, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirtyAll & 0xe | 0xdb0, 0, 131056);
            composer.endNode();
            usedModifier = defaultModifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart captures color after any default substitution, along with the original
            // changed and defaults.
            scope.updateScope(new LegendItemRestart(label, usedModifier, color, changed, defaults));
        }
    }

    /**
     * Same slot layout and skip rule as TimedCanvas, with kind, color and modifier in slots 0 to
     * 2. The KindDrawer is rebuilt when composer.f returned true for kind (4) or composer.e
     * returned true for color (32), and modifier's bits move to slot 0 for DrawCanvas.
     */
    public static final void KindIcon(IconKind kind, long color, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        composer.startRestartGroup(-1749870046);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(kind) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1857609686);
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) != 32 ? 0 : 1);
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new KindDrawer(0, color, kind);
                composer.updateRememberedValue(remembered);
            }
            Function1 onDraw = (Function1) remembered;
            composer.endReplaceGroup();
            DrawCanvas(modifier, onDraw, composer, dirty >> 6 & 0xe);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new KindIconRestart(kind, color, modifier, changed, 0));
        }
    }

    public static final long packInts(int high, int low) {
        // The mask stops a negative low from sign-extending over high. Example: packInts(1, -1) is
        // 0x00000001FFFFFFFF; without the mask the result would be -1.
        return low & 0xffffffffL | (long) high << 32;
    }

    /**
     * The subtitle slot is forced to 0x180. The body lays out a column with t.i_2.b and Alignment.Companion.getStart()
     * around modifier and draws only the title, in ThemeColors.foreground and
     * ThemeColors.displayFont with weight FontWeight.o and the values TextUnitKt.getSp(30) and TextUnitKt.getSp(38).
     */
    public static final void HeaderText(String title, Modifier modifier, String subtitle, Composer composer, int changed) {
        composer.startRestartGroup(-281700589);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composer.changed(modifier) ? 32 : 16) : dirty) | 0x180;
        String usedSubtitle;
        if ((dirtyAll & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            usedSubtitle = subtitle;
        } else {
            t.v_2 columnPolicy = t.t_2.a(t.i_2.b, Alignment.Companion.getStart(), composer, 0);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            t0.j_2.i.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                StringBuilderUtils.reconcileSlot(compoundKey, composer, compoundKey, setCompoundKey);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            FontFamily fontFamily = ThemeColors.displayFont;
            long fontSize = TextUnitKt.getSp(30);
            FontWeight fontWeight = FontWeight.o;
            // dirtyAll & 0xe carries title's slot as G.x_2.b's first-argument bits.
            G.x_2.b(title, null, ThemeColors.foreground, fontSize, null, fontWeight, fontFamily, 0L, null, null, TextUnitKt.getSp(38), 0, false, 0, 0, null, null, composer,
                    dirtyAll & 0xe | 0x1b0d80, 6, 129938);
            composer.startReplaceGroup(-1964254231);
            composer.endReplaceGroup();
            composer.endNode();
            usedSubtitle = null;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(changed, 4, title, modifier, usedSubtitle));
        }
    }

    /**
     * Packs start in the high 32 bits and end in the low 32 after rejecting negatives; start
     * greater than end is accepted. Example: textRange(3, 7) is 0x0000000300000007.
     */
    public static final long textRange(int start, int end) {
        if (start < 0) {
            String message = "start cannot be negative. [start: " + start + ", end: " + end + "]";
            throw new IllegalArgumentException(message.toString());
        }
        if (end < 0) {
            String message = "end cannot be negative. [start: " + start + ", end: " + end + "]";
            throw new IllegalArgumentException(message.toString());
        }
        int companion = C0.H_2.c;
        return end & 0xffffffffL | (long) start << 32;
    }

    /**
     * Skips when composer.h returns false for ThemeSingletons.content and composer.getSkipping() is true;
     * otherwise builds a G.c_2.b scheme from ThemeColors accent, accentVariant, background and
     * foreground, with background and foreground each passed twice, plus UiCompat.colorWhite(), and hands it to
     * G.k_2.a.
     */
    public static final void AppTheme(int changed, Composer composer) {
        ComposableLambda content = ThemeSingletons.content;
        composer.startRestartGroup(937303230);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long accent = ThemeColors.accent;
            long onAccent = UiCompat.colorWhite();
            long accentVariant = ThemeColors.accentVariant;
            long background = ThemeColors.background;
            long foreground = ThemeColors.foreground;
            G.k_2.a(G.c_2.b(accent, onAccent, accentVariant, background, foreground, background, foreground, -122916), null, null, composer, dirty << 9 & 0x1c00);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AppThemeRestart(changed));
        }
    }

    /**
     * True only when the node's k.w flag and its coordinator's T.w flag are set and position falls
     * inside the coordinator's box, edges included. The box starts at coordinator.N(0L), with the
     * high 32 bits of m added to x and the low 32 bits to y. Example: origin (10, 20) and size 100
     * by 50 accept x from 10 to 110 and y from 20 to 70.
     */
    public static final boolean containsPosition(Y.d_2 node, long position) {
        boolean attached = ((Modifier.Node) node).k.w;
        boolean contains = false;
        if (attached) {
            t0.u_2 coordinator = (t0.u_2) t0.f_2.t(node).F.c;
            if (coordinator.T.w) {
                long size = coordinator.m;
                long origin = coordinator.N(0L);
                float left = b0.c_2.d(origin);
                float top = b0.c_2.e(origin);
                float bottom = (int) (size & 0xffffffffL) + top;
                float posX = b0.c_2.d(position);
                if (left <= posX && posX <= (int) (size >> 32) + left) {
                    float posY = b0.c_2.e(position);
                    if (top <= posY && posY <= bottom) {
                        contains = true;
                    }
                }
            }
        }
        return contains;
    }

    /**
     * Two lowercase hex digits per byte, with negative bytes formatted as their unsigned value, so
     * {10, -1} gives 0aff; a null array throws at bytes.length.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int index = 0; index < bytes.length; index++) {
            builder.append(String.format("%02x", Byte.valueOf(bytes[index])));
        }
        return builder.toString();
    }

    /**
     * Valid indices are 0 to size - 1, so size 0 rejects every index.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(r1.g_2.a(index, size, "index: ", ", size: "));
        }
    }

    /**
     * Allows index == size, the position just past the last element, so size 0 accepts only 0.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(r1.g_2.a(index, size, "index: ", ", size: "));
        }
    }

    /**
     * Bounds are checked before order, and fromIndex is only compared with 0 there: (6, 2, 5)
     * passes the bounds test and then fails with IllegalArgumentException, while (0, 6, 5) throws
     * IndexOutOfBoundsException. An empty range such as (5, 5, 5) passes.
     */
    public static final void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(r1.g_2.a(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    public static int checkedAdd(int a, int b) {
        // Adds in long so the true sum is known; a cast that changes the value means overflow.
        // Example: Integer.MAX_VALUE + 1 gives 2147483648, which casts to -2147483648, so it
        // throws.
        long sum = (long) a + b;
        int result = (int) sum;
        if ((sum == result ? 1 : 0) == 0) {
            throw new ArithmeticException("overflow: checkedAdd(" + a + ", " + b + ")");
        }
        return result;
    }

    /**
     * Each end is passed through C2.b_2.D with bounds 0 and length; when neither changes the
     * original long is returned as is, otherwise the ends are repacked with textRange, which
     * throws on a negative result.
     */
    public static final long coerceRange(long range, int length) {
        int companion = C0.H_2.c;
        int start = (int) (range >> 32);
        int coercedStart = RangesKt.coerceIn(start, 0, length);
        int end = (int) (0xffffffffL & range);
        int coercedEnd = RangesKt.coerceIn(end, 0, length);
        if (coercedStart == start && coercedEnd == end) {
            return range;
        }
        return textRange(coercedStart, coercedEnd);
    }

    /**
     * An int[] is widened into a new long[]; a long[] is returned as the same instance, so writes
     * to the result reach the caller's array; anything else, null included, yields null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int index = 0; index < ints.length; index++) {
                longs[index] = ints[index];
            }
            return longs;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * Looks up providers for the androidx.content.action.LOAD_EMOJI_FONT action and returns null
     * when no system provider is found or its package cannot be resolved. The signature helper
     * type depends on SDK 28; its H call supplies the provider's signatures, which become a single
     * certificate set for an E1.X_2 request with the string emojicompat-emoji-font.
     */
    public static g1.p_2 createEmojiConfig(Context context) {
        B1.C_2 signatureHelper = Build.VERSION.SDK_INT >= 28 ? new g1.c_2(24) : new B1.C_2(24);
        PackageManager packageManager = context.getPackageManager();
        B3.d_2.q(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        int index = 0;
        Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(intent, 0).iterator();
        g1.p_2 noConfig;
        ProviderInfo info;
        // Use the first provider that belongs to a system app
        while (true) {
            boolean hasNext = iterator.hasNext();
            noConfig = null;
            if (!hasNext) {
                info = null;
                break;
            }
            // Entries without providerInfo are skipped, a provider whose applicationInfo is null
            // or lacks flag bit 1 is passed over, and running out of entries leaves info null.
            info = iterator.next().providerInfo;
            if (info == null) {
                continue;
            }
            ApplicationInfo applicationInfo = info.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                break;
            }
        }
        E1.X_2 fontRequest;
        if (info != null) {
            try {
                String authority = info.authority;
                String packageName = info.packageName;
                Signature[] signatures = signatureHelper.H(packageManager, packageName);
                ArrayList list = new ArrayList<>();
                int length = signatures.length;
                for (; index < length; index++) {
                    list.add(signatures[index].toByteArray());
                }
                // All signatures go into one inner list, so the request carries exactly one set.
                List certificates = Collections.singletonList(list);
                fontRequest = new E1.X_2(authority, packageName, "emojicompat-emoji-font", certificates);
            } catch (PackageManager.NameNotFoundException ex) {
                // A NameNotFoundException during the signature lookup is logged and turns into a
                // null config instead of propagating.
                Log.wtf("emoji2.text.DefaultEmojiConfig", ex);
                fontRequest = null;
            }
        } else {
            fontRequest = null;
        }
        return fontRequest != null ? new g1.p_2(new g1.o_2(context, fontRequest)) : noConfig;
    }

    /**
     * The disposition value is name, then a filename clause only when filename is non-null, each
     * appended through android.support.v4.media.session.b_2.t. The header name is checked to contain only characters from ! up to ~
     * before the value from j3.i_2.D0 is added.
     */
    public static t3.q_2 createFormDataPart(String name, String filename, t3.v_2 body) {
        StringBuilder builder = new StringBuilder();
        builder.append("form-data; name=");
        t3.p_2 companion = t3.r_2.e;
        android.support.v4.media.session.b_2.t(builder, name);
        if (filename != null) {
            builder.append("; filename=");
            android.support.v4.media.session.b_2.t(builder, filename);
        }
        String disposition = builder.toString();
        Intrinsics.checkNotNullExpressionValue(disposition, "StringBuilder().apply(builderAction).toString()");
        ArrayList list = new ArrayList<>(20);
        for (int index = 0; index < 19; index++) {
            char charAt = "Content-Disposition".charAt(index);
            if ('!' > charAt || charAt >= '\u007f') {
                String message = u3.b_2.i("Unexpected char %#04x at %d in header name: %s", (int) charAt, index,
                        "Content-Disposition");
                throw new IllegalArgumentException(message.toString());
            }
        }
        list.add("Content-Disposition");
        list.add(StringsKt.trim((CharSequence) disposition).toString());
        t3.l_2 headers = new t3.l_2((String[]) list.toArray(new String[0]));
        if (headers.b("Content-Type") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Type");
        }
        if (headers.b("Content-Length") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Length");
        }
        return new t3.q_2(headers, body);
    }

    public static final boolean hasSameValue(int first, int second) {
        return first == second;
    }

    public static final boolean hasSameId(int first, int second) {
        return first == second;
    }

    // 0 = unknown, 1 = performance points present but not covering, 2 = covered
    public static int performancePointSupport(boolean secure) {
        try {
            n1.n_2 builder = new n1.n_2();
            builder.m = n1.M_2.l("video/avc");
            n1.o_2 format = new n1.o_2(builder);
            if (format.n != null) {
                E2.d0_2 decoders = B1.F_2.g(B1.m_2.l, format, secure, false);
                for (int index = 0; index < decoders.n; index++) {
                    if (((B1.r_2) decoders.get(index)).d != null && ((B1.r_2) decoders.get(index)).d.getVideoCapabilities() != null) {
                        List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints = ((B1.r_2) decoders.get(index)).d
                                .getVideoCapabilities().getSupportedPerformancePoints();
                        if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
                            B1.s_2.h();
                            MediaCodecInfo.VideoCapabilities.PerformancePoint point = B1.s_2.c();
                            int result;
                            for (int pointIndex = 0; pointIndex < supportedPerformancePoints.size(); pointIndex++) {
                                if (supportedPerformancePoints.get(pointIndex).covers(point)) {
                                    result = 2;
                                    return result;
                                }
                            }
                            result = 1;
                            return result;
                        }
                    }
                }
            }
        } catch (B1.A_2 ex) {}
        return 0;
    }

    /**
     * Applies a graphics layer from GraphicsLayerConfig(15) first, then chains a FadeEdgeDrawer
     * holding both fade amounts through androidx.compose.ui.draw.a_2.c, so the drawer follows the
     * layer in the chain.
     */
    public static final Modifier fadeEdges(Modifier modifier, float startFade, float endFade) {
        Intrinsics.checkNotNullParameter(modifier, "$this$fadeEdges");
        return androidx.compose.ui.draw.a_2.c(androidx.compose.ui.graphics.a_2.a(modifier, new GraphicsLayerConfig(15)),
                new FadeEdgeDrawer(startFade, endFade));
    }

    /**
     * Same layering as fadeEdges, with GraphicsLayerConfig(16) and a FadeGradientDrawer holding
     * the single fade amount.
     */
    public static final Modifier fadeEnd(Modifier modifier, float fade) {
        Intrinsics.checkNotNullParameter(modifier, "$this$fadeEnd");
        return androidx.compose.ui.draw.a_2.c(androidx.compose.ui.graphics.a_2.a(modifier, new GraphicsLayerConfig(16)),
                new FadeGradientDrawer(fade));
    }

    public abstract Object get(s0.g_2 key);

    public abstract boolean contains(s0.g_2 key);
}
