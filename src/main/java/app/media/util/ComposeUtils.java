/*
 * Collects static helpers that share no state except the pending* sample fields, which other code
 * fills and flushPendingSamples drains into the library store before saving. Text ranges and
 * offsets travel as longs with the first value in the high 32 bits and the second in the low 32;
 * textRange, packInts and roundToIntOffset build them, and adjustRangeForDeletion and coerceRange
 * rewrite them. The Compose functions follow one pattern: fold per-argument change bits into a
 * dirty mask, skip the body when composer.changed reported nothing and composer.getSkipping() is true, otherwise
 * emit content, then store a restart object on the scope from composer.endRestartGroup(). The rest are
 * standalone helpers for metrics session ids, emoji font providers, certificate pins, multipart
 * headers, bounds checks and codec performance points.
 */
package app.media.util;

import app.media.util.ComposeUtils;

import androidx.compose.runtime.Composer;


import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.util.InlineClassHelperKt;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import java.util.Map;
import kotlin.coroutines.CoroutineContext;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.ByteString;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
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







import app.music.ItemMapper;
import app.music.LibraryManager;
import app.music.LibState;
import app.music.Song;

import app.ui.ComposeEffectRetry;
import app.ui.ComposeRetryBinder;
import app.ui.ComposeStringWrapper;
import app.ui.EffectLambda;
import app.ui.MoodPalette;
import app.ui.PlaybackControlFn;
import app.ui.ScreenSwitcher;
import app.ui.TabKind;
import app.ui.FadeEdgeDrawer;
import app.ui.FadeGradientDrawer;
import app.ui.ThemeColors;

import app.ui.ThemeSingletons;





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
    public static ImageVector sharedValue;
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
                // The map returned by MapsKt.toMutableMap receives the edit, and that same map goes into the
                // new LibState copy, updatePopularityLevels and the store.
                Map map = MapsKt.toMutableMap(libState.songs);
                Number tempo = song.tempo;
                map.put(ts,
                        Song.copy(song, null, null, null, null, null, null, null,
                        tempo != null ? (tempo.floatValue() + avgScore) / 2.0F : avgScore, null, 1535));
                // The new state is passed to stateStore.setValue before popularity levels are recomputed
                // from the same map and before save runs.
                stateStore.setValue(LibState.copy$default(libState, map, null, null, null, 0L, false, null, null, 254));
                LibraryManager.updatePopularityLevels(map);
                LibraryManager.save();
            }
            return;
        }
        pendingQualitySum = 0.0;
        pendingWeightSum = 0.0;
    }

    /**
     * Returns element when its own key equals key by Intrinsics.areEqual, otherwise null; it never looks past
     * this single element.
     */
    public static CoroutineContext.Element getElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return !Intrinsics.areEqual(element.getKey(), key) ? null : element;
    }

    // 1 = bold, 2 = italic, 3 = both
    public static final int fontSynthesisFlags(FontWeight weight, int style) {
        FontWeight bold = FontWeight.Companion.getW600();
        // A non-negative Intrinsics.compare of weight.getWeight() against W600's sets the bold bit, and
        // italic comes from style == 1 (FontStyle.Italic). Example: a weight below the reference with an italic
        // style yields 2.
        int comparison = Intrinsics.compare(weight.getWeight(), bold.getWeight());
        int flags = 0;
        int isBold;
        if (comparison >= 0) {
            isBold = 1;
        } else {
            isBold = 0;
        }
        boolean isItalic = style == 1;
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
     * One shape built from cornerRadius is reused for the shadow, the clip step and the 0.8-wide
     * glassBorder, so all layers share the same outline. The shadow uses 45% of elevation, so 10
     * becomes 4.5, and defaults 4 leaves bits 8 and 16 clear so shadow keeps the two given colors.
     */
    public static final Modifier glass(Modifier modifier, float cornerRadius, float elevation) {
        Intrinsics.checkNotNullParameter(modifier, "$this$glass");
        Shape shape = UiCompat.roundedCornerShape(cornerRadius);
        return UiCompat.border(UiCompat.background(ClipKt.clip(shadow(modifier, elevation * 0.45F, shape, ColorKt.Color(578312874),
                ColorKt.Color(410540714), 4), shape), ThemeColors.colorOverlay, RectangleShapeKt.getRectangleShape()), (float) 0.8, ThemeColors.colorShadow, shape);
    }

    /**
     * Mirror of getElement: a matching key yields EmptyCoroutineContext in place of the element, and any other key
     * returns the element unchanged.
     */
    public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /**
     * The pin hashes the certificate's encoded public key, not the whole certificate, so two
     * certificates carrying the same key give the same string. The result is the prefix sha256/
     * followed by the ByteString base64() form of the 32-byte digest.
     */
    public static String sha256Pin(X509Certificate certificate) throws NoSuchAlgorithmException {
        byte[] encoded = certificate.getPublicKey().getEncoded();
        Intrinsics.checkNotNullExpressionValue(encoded, "publicKey.encoded");
        int length = encoded.length;
        // The copy spans the whole encoded key, so the digest below covers every byte of it.
        byte[] copy = Arrays.copyOfRange(encoded, 0, length);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOfRange(...)");
        ByteString byteString = new ByteString(copy);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(copy, 0, byteString.size());
        byte[] hash = digest.digest();
        Intrinsics.checkNotNull(hash);
        return "sha256/" + new ByteString(hash).base64();
    }

    /**
     * If context is EmptyCoroutineContext the element alone is returned; otherwise the element is
     * combined with it (the library's fold).
     */
    public static CoroutineContext plusContext(CoroutineContext.Element element, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context != EmptyCoroutineContext.INSTANCE ? element.plus(context) : element;
    }

    /**
     * Resolves a registry from composer.consume(LocalActivityResultRegistryOwner's LocalComposition) or, failing that, from the context chain, and
     * throws IllegalStateException if neither yields one. The returned launcher is built once per
     * slot from launcherRef, so callers get the same object across recompositions, while the
     * effect block is rebuilt whenever registry, key, contract, currentOnResult or launcherRef
     * reports a change.
     */
    public static final ManagedActivityResultLauncher rememberLauncher(ActivityResultContract contract, Function1 onResult, Composer composer, int changed) {
        // The build had activity-compose's rememberLauncherForActivityResult inlined here; its
        // registry lookup and DisposableEffect are library internals, so this is the public call.
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, changed);
    }

    /**
     * Rounds each half with Math.round and repacks x high, y low; the mask keeps a negative y from
     * sign-extending into x. Example: (1.6, -2.4) becomes 2 and -2, packed as 0x00000002FFFFFFFE.
     */
    public static final long roundToIntOffset(long offset) {
        int roundedX = Math.round(InlineClassHelperKt.unpackFloat1(offset));
        return Math.round(InlineClassHelperKt.unpackFloat2(offset)) & 0xffffffffL | (long) roundedX << 32;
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
     * defaults swap the ambient and spot colors for the default shadow colour: defaults 24 replaces both, defaults 4
     * keeps both. NaN elevation compares as greater than 0 under Float.compare, so it too adds the
     * element.
     */
    public static Modifier shadow(Modifier modifier, float elevation, Shape shape, long ambientColor, long spotColor, int defaults) {
        boolean clip;
        if (Float.compare(elevation, 0) > 0) {
            clip = true;
        } else {
            clip = false;
        }
        long ambient = (defaults & 8) != 0 ? UiCompat.defaultShadowColor() : ambientColor;
        long spot = (defaults & 0x10) != 0 ? UiCompat.defaultShadowColor() : spotColor;
        return Float.compare(elevation, 0) <= 0 && !clip ? modifier : UiCompat.shadow(modifier, elevation, shape, ambient, spot);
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
     * Rewrites range for the removal of deleted, reading the TextRange start, end and length. Examples with range [10, 20): deleting [5, 8) shifts it to [7, 17); deleting [15,
     * 25) trims it to [10, 15); deleting [5, 12) gives [5, 13); deleting [8, 22) collapses it to
     * [8, 8); deleting [25, 30) leaves it unchanged.
     */
    public static final long adjustRangeForDeletion(long range, long deleted) {
        int start = InlineClassHelperKt.unpackInt1(range);
        int end = InlineClassHelperKt.unpackInt2(range);
        int deletedLength;
        // Overlap test with exclusive ends: ranges that only touch, such as [10, 20) and a
        // deletion at [20, 25), take the non-overlapping path and stay unchanged.
        if (InlineClassHelperKt.unpackInt1(deleted) < InlineClassHelperKt.unpackInt2(range) && InlineClassHelperKt.unpackInt1(range) < InlineClassHelperKt.unpackInt2(deleted)) {
            if (InlineClassHelperKt.unpackInt1(deleted) <= InlineClassHelperKt.unpackInt1(range) && InlineClassHelperKt.unpackInt2(range) <= InlineClassHelperKt.unpackInt2(deleted)) {
                start = InlineClassHelperKt.unpackInt1(deleted);
                end = start;
            } else if (InlineClassHelperKt.unpackInt1(range) <= InlineClassHelperKt.unpackInt1(deleted) && InlineClassHelperKt.unpackInt2(deleted) <= InlineClassHelperKt.unpackInt2(range)) {
                deletedLength = Math.abs(InlineClassHelperKt.unpackInt2(deleted) - InlineClassHelperKt.unpackInt1(deleted));
                end -= deletedLength;
            } else {
                int deletedStart = InlineClassHelperKt.unpackInt1(deleted);
                // Partial overlap: if the deletion starts after start it cut the tail, so end
                // moves back to the deletion start; otherwise it cut the head, so start moves to
                // the deletion start and end loses the deleted length.
                if (start >= InlineClassHelperKt.unpackInt2(deleted) || deletedStart > start) {
                    end = InlineClassHelperKt.unpackInt1(deleted);
                } else {
                    start = InlineClassHelperKt.unpackInt1(deleted);
                    deletedLength = Math.abs(InlineClassHelperKt.unpackInt2(deleted) - InlineClassHelperKt.unpackInt1(deleted));
                    end -= deletedLength;
                }
            }
        } else if (end > InlineClassHelperKt.unpackInt1(deleted)) {
            start -= Math.abs(InlineClassHelperKt.unpackInt2(deleted) - InlineClassHelperKt.unpackInt1(deleted));
            deletedLength = Math.abs(InlineClassHelperKt.unpackInt2(deleted) - InlineClassHelperKt.unpackInt1(deleted));
            end -= deletedLength;
        }
        // Repacked through textRange, which throws if either end came out negative.
        return textRange(start, end);
    }

    /**
     * Each argument owns a 3-bit slot in dirty: spec at 0xe, time at 0x70, modifier at 0x380. A
     * slot the caller left empty is filled with 4, 32 or 256 when composer.changed returns true and 2,
     * 16 or 128 when it returns false. The body is skipped only when bit 0 is clear, every slot
     * holds its false value (2 + 16 + 128 = 146) and composer.getSkipping() is true.
     */
    public static final void TimedCanvas(MoodPalette spec, MutableFloatState time, Modifier modifier, Composer composer, int changed) {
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
            // The draw block is rebuilt when spec's slot holds 4 or time's slot holds 32, or when
            // the slot is still empty.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new EffectLambda(time, 6, spec);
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
            scope.updateScope(new ComposeRetryBinder(spec, time, modifier, changed));
        }
    }

    /**
     * Skips when composer.changed returns false for modifier (2) and composer.changedInstance returns
     * false for onDraw (16), giving 18 under mask 0x13, and composer.getSkipping() is true; otherwise
     * modifier with onDraw attached through drawBehind goes to Spacer.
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
            SpacerKt.Spacer(DrawModifierKt.drawBehind(modifier, onDraw), composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The library's own restart lambda for Canvas is package-private; this one does the same.
            scope.updateScope((Function2) (c, i) -> {
                DrawCanvas(modifier, onDraw, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The modifier slot is forced to 0x30 and the body uses Modifier.Companion; when bit 4 of defaults is
     * set, color becomes ThemeColors.colorError and its slot is filled as 0x180 without calling
     * composer.changed. The row holds a shape filled with color, then the label in ThemeColors.colorTertiary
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
            color = colorDefault != 0 ? ThemeColors.colorError : color;
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, defaultModifier);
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
            BoxKt.Box(UiCompat.background(ClipKt.clip(UiCompat.size(defaultModifier, 5), RoundedCornerShapeKt.getCircleShape()), color, RectangleShapeKt.getRectangleShape()), composer, 0);
            long fontSize = TextUnitKt.getSp(12.5);
            long textColor = ThemeColors.colorTertiary;
            // UiCompat.text gets 0 as its changed bits, not label's slot from dirtyAll & 0xe.
            UiCompat.text(label, UiCompat.padding(defaultModifier, 8, 0.0F, 0.0F, 0.0F), textColor, fontSize, null, null, 0, 0L, 0, 0, composer, 0);
            composer.endNode();
            usedModifier = defaultModifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart captures color after any default substitution, along with the original
            // changed and defaults.
            scope.updateScope(new ComposeStringWrapper(label, usedModifier, color, changed, defaults));
        }
    }

    /**
     * Same slot layout and skip rule as TimedCanvas, with kind, color and modifier in slots 0 to
     * 2. The draw block is rebuilt when composer.changed returned true for kind (4) or composer.changed
     * returned true for color (32), and modifier's bits move to slot 0 for DrawCanvas.
     */
    public static final void KindIcon(TabKind kind, long color, Modifier modifier, Composer composer, int changed) {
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
                remembered = new PlaybackControlFn(0, color, kind);
                composer.updateRememberedValue(remembered);
            }
            Function1 onDraw = (Function1) remembered;
            composer.endReplaceGroup();
            DrawCanvas(modifier, onDraw, composer, dirty >> 6 & 0xe);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeEffectRetry(kind, color, modifier, changed, 0));
        }
    }

    public static final long packInts(int high, int low) {
        // The mask stops a negative low from sign-extending over high. Example: packInts(1, -1) is
        // 0x00000001FFFFFFFF; without the mask the result would be -1.
        return low & 0xffffffffL | (long) high << 32;
    }

    /**
     * The subtitle slot is forced to 0x180. The body lays out a column with Arrangement.INSTANCE.getTop() and Alignment.Companion.getStart()
     * around modifier and draws only the title, in ThemeColors.colorPrimary and
     * ThemeColors.textStyle with weight FontWeight.Companion.getBold() and the values TextUnitKt.getSp(30) and TextUnitKt.getSp(38).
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
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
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
            FontFamily fontFamily = ThemeColors.textStyle;
            long fontSize = TextUnitKt.getSp(30);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            // UiCompat.text gets 0 as its changed bits, not title's slot from dirtyAll & 0xe.
            UiCompat.text(title, null, ThemeColors.colorPrimary, fontSize, fontWeight, fontFamily, 0, TextUnitKt.getSp(38), 0, 0, composer, 0);
            composer.startReplaceGroup(-1964254231);
            composer.endReplaceGroup();
            composer.endNode();
            usedSubtitle = null;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeRetryBinder(changed, 4, title, modifier, usedSubtitle));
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
        return end & 0xffffffffL | (long) start << 32;
    }

    /**
     * Skips when composer.changedInstance returns false for ThemeSingletons.content and composer.getSkipping() is true;
     * otherwise builds a light colour scheme from ThemeColors accent, accentVariant, background and
     * foreground, with background and foreground each passed twice, plus UiCompat.colorWhite(), and hands it to
     * MaterialTheme with ThemeSingletons.content.
     */
    public static final void AppTheme(int changed, Composer composer) {
        Function2 content = ThemeSingletons.content;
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
            long accent = ThemeColors.colorError;
            long onAccent = UiCompat.colorWhite();
            long accentVariant = ThemeColors.colorAccent;
            long background = ThemeColors.colorBackground;
            long foreground = ThemeColors.colorPrimary;
            MaterialThemeKt.MaterialTheme(UiCompat.lightColorScheme(accent, onAccent, accentVariant, background, foreground, background, foreground), null, null, (Function2) content, composer, dirty << 9 & 0x1c00, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenSwitcher(changed, 8));
        }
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
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Allows index == size, the position just past the last element, so size 0 accepts only 0.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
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
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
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
     * Each end is passed through coerceIn with bounds 0 and length; when neither changes the
     * original long is returned as is, otherwise the ends are repacked with textRange, which
     * throws on a negative result.
     */
    public static final long coerceRange(long range, int length) {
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
     * type depends on SDK 28; its getSigningSignatures call supplies the provider's signatures, which become a single
     * certificate set for a FontRequest request with the string emojicompat-emoji-font.
     */
    public static FontRequestEmojiCompatConfig createEmojiConfig(Context context) {
        // The build had emoji2's DefaultEmojiCompatConfig.create inlined here; its signature helpers
        // are package-private, so this is the public call.
        return DefaultEmojiCompatConfig.create(context);
    }

    /**
     * The disposition value is name, then a filename clause only when filename is non-null, each
     * quoted by MultipartBody. The header name is checked to contain only characters from ! up to ~.
     */
    public static MultipartBody.Part createFormDataPart(String name, String filename, RequestBody body) {
        // The build had OkHttp's MultipartBody.Part.createFormData inlined here (with its private
        // Part constructor), so this is the public call.
        return MultipartBody.Part.createFormData(name, filename, body);
    }

    public static final boolean hasSameValue(int first, int second) {
        return first == second;
    }

    public static final boolean hasSameId(int first, int second) {
        return first == second;
    }

    /**
     * Applies a graphics layer from ItemMapper(15) first, then chains a FadeEdgeDrawer
     * holding both fade amounts through drawWithContent, so the drawer follows the
     * layer in the chain.
     */
    public static final Modifier fadeEdges(Modifier modifier, float startFade, float endFade) {
        Intrinsics.checkNotNullParameter(modifier, "$this$fadeEdges");
        return DrawModifierKt.drawWithContent(GraphicsLayerModifierKt.graphicsLayer(modifier, new ItemMapper(15)), new FadeEdgeDrawer(startFade, endFade));
    }

    /**
     * Same layering as fadeEdges, with ItemMapper(16) and a FadeGradientDrawer holding
     * the single fade amount.
     */
    public static final Modifier fadeEnd(Modifier modifier, float fade) {
        Intrinsics.checkNotNullParameter(modifier, "$this$fadeEnd");
        return DrawModifierKt.drawWithContent(GraphicsLayerModifierKt.graphicsLayer(modifier, new ItemMapper(16)), new FadeGradientDrawer(fade));
    }

}
