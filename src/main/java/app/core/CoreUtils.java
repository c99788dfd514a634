/*
 * Gathers static helpers that pack and adjust 64-bit size bounds, run several Compose-style
 * drawing and crossfade functions, read binary data (a big-endian table directory holding a
 * little-endian metadata block, and escape-coded bit fields), split timed cue lists into output
 * items, and rebuild the now-playing home-screen widget. The bound helpers form a chain:
 * createConstraints validates, packConstraints encodes, and bitsForSize and maxSizeBucket decide
 * how many bits each dimension may take. The composable functions share one pattern: they fold
 * parameter checks into a dirty mask, skip when nothing changed, cache values in composer slots
 * compared against Composer.Companion.getEmpty(), and register a restart lambda with the same arguments.
 */
package app.core;

import app.ui.ComposeBitmapRetry;
import app.ui.ComposeRetryBinderList;
import app.ui.ControlBarContent;
import app.ui.EffectLambda;
import app.ui.ParticleWaveDrawer;
import app.ui.ThemeColors;
import app.ui.WaveCanvasDrawer;
import java.util.Collection;
import kotlin.random.Random;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.contextmenu.ContextMenuState_androidKt;
import androidx.core.view.WindowCompat;
import okhttp3.Handshake;

import kotlin.jvm.functions.Function3;

import app.core.CoreUtils;
import app.media.util.ComposeUtils;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;


import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.IntSizeKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.UiCompat;
import app.util.StringBuilderUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;











import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.RemoteViews;


import com.jaltalia.weiguang.MainActivity;
import com.jaltalia.weiguang.service.NowWidget;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;







public abstract class CoreUtils {
    /**
     * Packs four size bounds into one long. minWidth takes widthBits starting at bit 2 and
     * minHeight follows at bit 2+widthBits. maxWidth+1 sits at bit 33 and maxHeight+1 at bit
     * 33+widthBits, while the two low bits hold a size class that records which split was used.
     * For the bit budget an unbounded maximum (Integer.MAX_VALUE) is measured by its minimum, and
     * it is stored as field 0. Example: (0, 100, 0, 200) uses 13+13 bits and class 0, and stores
     * 101 at bit 33 and 201 at bit 46.
     */
    public static final long packConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int widthOrHeight = maxHeight == Integer.MAX_VALUE ? minHeight : maxHeight;
        int heightBits = bitsForSize(widthOrHeight);
        int widthOrHeight2 = maxWidth == Integer.MAX_VALUE ? minWidth : maxWidth;
        int widthBits = bitsForSize(widthOrHeight2);
        // Both fields must share 31 bits. bitsForSize returns 255 for sizes of 262143 and above,
        // so any such size always fails here.
        if (widthBits + heightBits > 31) {
            throw new IllegalArgumentException("Can't represent a width of " + widthOrHeight2 + " and height of " + widthOrHeight + " in Constraints");
        }
        // Storing max+1 lets 0 mean unbounded. For Integer.MAX_VALUE, max+1 overflows to
        // Integer.MIN_VALUE, the arithmetic shift by 31 gives -1, its complement is 0, and the AND
        // clears the field. For any other non-negative max the mask is all ones and max+1 passes
        // through.
        int maxWidthField = (maxWidth + 1) & (~((maxWidth + 1) >> 31));
        int maxHeightField = (maxHeight + 1) & (~((maxHeight + 1) >> 31));
        // Maps the width bit count to a 2-bit class from 0 to 3. shift then comes out as 0, 2, 3
        // or 5, which is widthBits minus 13, so the height fields start right after the width
        // fields.
        int sizeClass = widthBits == 13 ? 0 : widthBits == 18 ? 3 : widthBits == 15 ? 1 : widthBits == 16 ? 2 : 0;
        int shift = ((sizeClass & 2) >> 1) * 3 + ((sizeClass & 1) * 2);
        return ((long) maxHeightField << (shift + 46)) | ((long) minWidth << 2) | ((long) minHeight << (shift + 15)) | sizeClass | ((long) maxWidthField << 33);
    }

    /**
     * Returns true only when display 0 exists, reports isHdr, and lists type 1 among its supported
     * HDR types. A missing DisplayManager or display gives false rather than an exception.
     */
    public static boolean supportsHdr(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        Display display = displayManager != null ? displayManager.getDisplay(0) : null;
        if (display == null || !display.isHdr()) {
            return false;
        }
        for (int type : display.getHdrCapabilities().getSupportedHdrTypes()) {
            if (type == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Identical references, including two nulls, match through ==, and a null first argument never
     * reaches equals.
     */
    public static boolean objectsEqual(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    public static final boolean areIntsEqual(int first, int second) {
        return first == second;
    }

    /**
     * Builds a Handshake from an SSLSession, holding the TLS version, the cipher suite, the local
     * certificates and a lambda over the peer certificates. A null suite or protocol fails with
     * IllegalStateException. The all-null suites and protocol NONE fail with IOException.
     */
    public static Handshake readHandshake(SSLSession session) throws IOException {
        // The build had OkHttp's Handshake.get inlined here (with its private constructor and
        // lambda), so this is the public call.
        return Handshake.get(session);
    }

    /**
     * Wraps modifier with ScrollKt.horizontalScroll built on state. It differs from
     * withPinchGesture only in the scroll direction, which is horizontal here and vertical there.
     */
    public static Modifier withDragGesture(Modifier modifier, ScrollState state) {
        // The inlined composed scroll factory is package-private; this is the call it came from.
        return ScrollKt.horizontalScroll(modifier, state, true, null, false);
    }

    /**
     * Accepts exactly seven of the general category codes that Character.getType returns for the
     * code point; every other category gives false.
     */
    public static boolean isPunctuation(int codePoint) {
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * Collections.singletonList returns an immutable list, so adding to or removing from the
     * result throws UnsupportedOperationException.
     */
    public static List singletonListOf(Object element) {
        List singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }

    /**
     * Only shrinks: a NaN factor, or a factor of 1 or more, returns value untouched. Otherwise
     * UiCompat.colorBlack() receives value and UiCompat.colorAlpha(value) times factor. Example: a factor of 0.5 passes
     * half of UiCompat.colorAlpha(value), while a factor of 2 leaves value as is.
     */
    public static final long scaleLongByFloat(long value, float factor) {
        return (Float.isNaN(factor) || factor >= 1.0f) ? value : UiCompat.colorCopyAlpha(value, UiCompat.colorAlpha(value) * factor);
    }

    /**
     * Rebuilds the widget view once and pushes the same RemoteViews to every placed NowWidget. If
     * listing the widget IDs fails, or none exist, it returns before building anything. With a
     * non-empty title it shows the title, a lyric or artist line, cover art and a play-state icon;
     * otherwise it shows fixed text plus the last assistant reply or a fallback line. The click
     * targets are rebound on every call.
     */
    public static void updateNowWidget(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        AppWidgetManager manager = AppWidgetManager.getInstance(ctx);
        int[] widgetIds;
        try {
            widgetIds = manager.getAppWidgetIds(new ComponentName(ctx, NowWidget.class));
        } catch (Throwable ignored) {
            return;
        }
        Intrinsics.checkNotNull(widgetIds);
        if (widgetIds.length == 0) {
            return;
        }
        app.music.NowPlaying nowPlaying = (app.music.NowPlaying) app.music.MediaSessionTracker.nowPlayingStateView.getValue();
        RemoteViews remoteViews = new RemoteViews(ctx.getPackageName(), 2131165210);
        String title;
        // nowPlaying is read once, so the whole view is built from one snapshot even if playback
        // changes meanwhile.
        if (nowPlaying != null && (title = nowPlaying.title).length() != 0) {
            remoteViews.setTextViewText(2131034216, title);
            Bitmap bitmap = null;
            String subtitle = nowPlaying.lyric;
            // A lyric is shown only when app.music.DjAssistant.isLyricLine accepts it. Otherwise the line
            // joins the artist and the app label with " · ", dropping empty parts so a missing
            // artist leaves no dangling separator. Example: an empty artist and the label "X" give
            // just "X".
            if (subtitle == null || !app.music.DjAssistant.isLyricLine(subtitle)) {
                String appLabel = app.music.MusicLauncher.getAppLabel(nowPlaying.packageName);
                Iterable parts = CollectionsKt.listOf(new String[]{nowPlaying.artist, appLabel});
                ArrayList nonEmptyParts = new ArrayList<>();
                for (Object part : parts) {
                    if (((String) part).length() > 0) {
                        nonEmptyParts.add(part);
                    }
                }
                subtitle = CollectionsKt.joinToString(nonEmptyParts, " · ", "", "", -1, "...", null);
            }
            remoteViews.setTextViewText(2131034214, subtitle);
            Bitmap art = nowPlaying.art;
            if (art != null) {
                // Shrink large cover art before handing it to the widget
                try {
                    // The longer side becomes 160 and the other keeps the aspect ratio; the longer
                    // side exceeds 160 here, so the division is safe. Example: 400x300 becomes
                    // 160x120. Any failure while scaling leaves bitmap null, so the default image
                    // resource is shown instead.
                    if (art.getWidth() > 160 || art.getHeight() > 160) {
                        int scaledHeight = art.getHeight() * 160;
                        int width = art.getWidth();
                        int longest = Math.max(width, art.getHeight());
                        art = Bitmap.createScaledBitmap(art, width * 160 / longest, scaledHeight / longest, true);
                        Intrinsics.checkNotNullExpressionValue(art, "createScaledBitmap(...)");
                    }
                    bitmap = art;
                } catch (Throwable ignored) {
                }
            }
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(2131034210, bitmap);
            } else {
                remoteViews.setImageViewResource(2131034210, 2130968584);
            }
            // The toggle icon follows nowPlaying.playing and picks one of two drawable resources.
            remoteViews.setImageViewResource(2131034217, nowPlaying.playing ? 2130968679 : 2130968680);
        } else {
            // With no usable title, the view shows fixed title text, then the last assistant reply
            // or a fixed fallback line, the default image, and the second play-state icon.
            remoteViews.setTextViewText(2131034216, "微光");
            String reply = (String) app.music.DjAssistant.lastAiReplyRef.getValue();
            if (reply == null) {
                reply = "放首歌，我陪你听";
            }
            remoteViews.setTextViewText(2131034214, reply);
            remoteViews.setImageViewResource(2131034210, 2130968584);
            remoteViews.setImageViewResource(2131034217, 2130968680);
        }
        // The extra reply line, prefixed with "✦ ", is shown only when both nowPlaying and a last
        // reply exist. When nowPlaying is null the reply appears only in the subtitle slot set
        // above.
        String lastReply = (String) app.music.DjAssistant.lastAiReplyRef.getValue();
        if (nowPlaying == null || lastReply == null) {
            remoteViews.setViewVisibility(2131034215, 8);
        } else {
            remoteViews.setViewVisibility(2131034215, 0);
            remoteViews.setTextViewText(2131034215, "✦ ".concat(lastReply));
        }
        // Each PendingIntent uses its own request code (0 to 3) and the broadcasts carry distinct
        // actions, so the four click targets do not replace one another.
        remoteViews.setOnClickPendingIntent(2131034213, PendingIntent.getActivity(ctx, 0, new Intent(ctx, MainActivity.class).addFlags(268435456), 201326592));
        remoteViews.setOnClickPendingIntent(2131034212, PendingIntent.getBroadcast(ctx, 1, new Intent(ctx, NowWidget.class).setAction("com.jaltalia.weiguang.widget.PREV"), 201326592));
        remoteViews.setOnClickPendingIntent(2131034217, PendingIntent.getBroadcast(ctx, 2, new Intent(ctx, NowWidget.class).setAction("com.jaltalia.weiguang.widget.TOGGLE"), 201326592));
        remoteViews.setOnClickPendingIntent(2131034211, PendingIntent.getBroadcast(ctx, 3, new Intent(ctx, NowWidget.class).setAction("com.jaltalia.weiguang.widget.NEXT"), 201326592));
        // Each widget is updated on its own and its failures are swallowed, so one failing ID does
        // not stop the others.
        for (int widgetId : widgetIds) {
            try {
                manager.updateAppWidget(widgetId, remoteViews);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Checks the bounds before packing: each maximum must be at least its minimum, and both
     * minimums must be non-negative. On any violation it calls
     * InlineClassHelperKt.throwIllegalArgumentException with a message and then throws, so it never returns
     * an unchecked value. packConstraints then enforces the size limits.
     */
    public static final long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        boolean nonNegative = true;
        if (!(maxWidth >= minWidth)) {
            androidx.compose.ui.unit.InlineClassHelperKt.throwIllegalArgumentException("maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth + ')');
            throw null;
        }
        if (!(maxHeight >= minHeight)) {
            androidx.compose.ui.unit.InlineClassHelperKt.throwIllegalArgumentException("maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight + ')');
            throw null;
        }
        if (minWidth < 0 || minHeight < 0) {
            nonNegative = false;
        }
        if (nonNegative) {
            return packConstraints(minWidth, maxWidth, minHeight, maxHeight);
        }
        androidx.compose.ui.unit.InlineClassHelperKt.throwIllegalArgumentException("minWidth(" + minWidth + ") and minHeight(" + minHeight + ") must be >= 0");
        throw null;
    }

    /**
     * Keeps an init lambda for 0 in a composer slot, recreated only when composer.changed(0) reports a change or
     * the slot holds Composer.Companion.getEmpty(). It passes that object, the saver ScrollState.Companion.getSaver() and an empty inputs array to
     * RememberSaveableKt.rememberSaveable and casts the result to ScrollState.
     */
    public static final ScrollState rememberStateHolder(Composer composer) {
        // The inlined rememberScrollState used a package-private init lambda; this is the public call.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /**
     * The minimums are always 0. Bit 2 of mask makes the width unbounded and bit 8 makes the
     * height unbounded, ignoring the passed value. Example: mask 10 sets both bits, giving
     * 0..MAX_VALUE in each dimension.
     */
    public static long createConstraintsOrMax(int maxWidth, int maxHeight, int mask) {
        return createConstraints(0, (mask & 2) != 0 ? Integer.MAX_VALUE : maxWidth, 0, (mask & 8) != 0 ? Integer.MAX_VALUE : maxHeight);
    }

    /**
     * On API 30 and later it calls WindowCompat.setDecorFitsSystemWindows(window, false). Older versions OR the flags 1792 into the
     * decor view's system UI visibility, keeping any flags already set.
     */
    public static void hideSystemBars(Window window) {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        } else {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 1792);
        }
    }

    /**
     * x's raw bits fill the upper 32 bits and y's the lower 32. The mask stops sign extension of
     * y: -1.0f has raw bits 0xBF800000, which as a negative int would otherwise set every upper
     * bit. packFloatPair computes the same value.
     */
    public static final long packFloats(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    /**
     * Shuffles the list returned by CollectionsKt.toMutableList(list) in place, using the default random source of
     * Collections.shuffle, and returns it.
     */
    public static List shuffledCopy(List list) {
        List copy = CollectionsKt.toMutableList((Collection) list);
        Collections.shuffle(copy);
        return copy;
    }

    /**
     * Each of the five parameters gets a 3-bit slot in changed and dirty: bits 1 to 3 for
     * targetState, 4 to 6 for modifier, and so on. In a slot, 2 means unchanged and 4 means
     * changed. Bit 2 of defaults selects Modifier.Companion as the modifier. It builds a transition with
     * TransitionKt.updateTransition from targetState and label and passes it to renderCrossfade.
     */
    public static final void renderLabeledItem(Object targetState, Modifier modifier, FiniteAnimationSpec animationSpec, String label, ComposableLambda content, Composer composer, int changed, int defaults) {
        // The build had animation's Crossfade inlined here (its restart and content lambdas are
        // package-private), so this is the public call.
        CrossfadeKt.Crossfade(targetState, modifier, animationSpec, label, (Function3) content, composer, changed, defaults);
    }

    /**
     * Keeps every state of a transition composed at once. keys lists those states, starting with
     * transition.getCurrentState(), and contentMap maps each key to its composed content; both live in composer
     * slots, so they survive recomposition. Once the transition settles on its target, leftover
     * keys are filtered through a removeAll predicate and the map is cleared. When the target is missing from the
     * map, keys gains it and the map is rebuilt for every key. Finally each key's content is
     * composed under one layout node.
     */
    public static final void renderCrossfade(Transition transition, Modifier modifier, FiniteAnimationSpec animationSpec, Function1 contentKey, ComposableLambda content, Composer composer, int changed) {
        // The build had animation's Crossfade(Transition) inlined here (its restart and content
        // lambdas are package-private), so this is the public call.
        CrossfadeKt.Crossfade(transition, modifier, animationSpec, contentKey, (Function3) content, composer, changed, 0);
    }

    /**
     * Draws count particles through ComposeUtils.DrawCanvas using an EffectLambda block built from time. The particle
     * list is created only while its slot still holds Composer.Companion.getEmpty(), so a later change of count does not
     * rebuild it. The draw block is rebuilt when time is marked changed or composer.changedInstance flags the
     * list.
     */
    public static final void drawParticles(Modifier modifier, MutableFloatState time, int count, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(time, "time");
        composer.startRestartGroup(863843424);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(time) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(count) ? 256 : 128;
        }
        // 146 is the unchanged value 2 in each of the three slots with bit 0 clear, the same skip
        // rule the other composables here use.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1247843668);
            Object cachedParticles = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cachedParticles == empty) {
                ArrayList particles = new ArrayList<>(count);
                cachedParticles = particles;
                for (int index = 0; index < count; index++) {
                    Random random = Random.Default;
                    // Each particle holds six values from random.nextFloat(): two taken as is, then
                    // 1.6r+0.5, 0.012r+0.004, 6r, and one more taken as is.
                    particles.add(new float[]{random.nextFloat(), random.nextFloat(), (random.nextFloat() * 1.6f) + 0.5f, (random.nextFloat() * 0.012f) + 0.004f, random.nextFloat() * 6.0f, random.nextFloat()});
                }
                composer.updateRememberedValue(cachedParticles);
            }
            List particleList = (List) cachedParticles;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1247851435);
            // (dirty & 112) == 32 means the time slot holds the changed value.
            boolean timeChanged = (dirty & 112) == 32;
            boolean invalid = composer.changedInstance(particleList) | timeChanged;
            Object cachedDraw = composer.rememberedValue();
            if (invalid || cachedDraw == empty) {
                cachedDraw = new EffectLambda(time, 5, particleList);
                composer.updateRememberedValue(cachedDraw);
            }
            Function1 onDraw = (Function1) cachedDraw;
            composer.endReplaceGroup();
            ComposeUtils.DrawCanvas(modifier, onDraw, composer, dirty & 14);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBitmapRetry(modifier, time, count, changed));
        }
    }

    /**
     * An index past the end is ignored, but a negative index still reaches the array and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void clearArrayElement(int index, Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        if (index < array.length) {
            array[index] = null;
        }
    }

    /**
     * Draws 360 points on a unit sphere through ComposeUtils.DrawCanvas, using a WaveCanvasDrawer block built from time,
     * energy, color and the point list. Bit 8 of defaults replaces color with the accent colour. The points
     * are generated once for the slot's lifetime. The draw block is rebuilt when time, energy or
     * color is marked changed, or when composer.changedInstance flags the list.
     */
    public static final void drawSphere(Modifier modifier, State time, Function0 energy, long color, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(energy, "energy");
        composer.startRestartGroup(-1815368949);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(time) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(energy) ? 256 : 128;
        }
        int colorDefault = defaults & 8;
        if (colorDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(color) ? 2048 : 1024;
        }
        // 1170 marks all four slots unchanged. With bit 0 also clear and composer.getSkipping() true,
        // drawing is skipped.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (colorDefault != 0) {
                color = ThemeColors.colorError;
            }
            composer.startReplaceGroup(-1373394502);
            Object cachedPoints = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cachedPoints == empty) {
                ArrayList points = new ArrayList<>(360);
                cachedPoints = points;
                // Spread the points evenly over a unit sphere along a golden-angle spiral
                for (int index = 0; index < 360; index++) {
                    float position = index;
                    // y runs from just below 1 to just above -1 in 360 equal steps: index 0 gives
                    // 1 - 1/360 ≈ 0.9972 and index 359 about -0.9972. The radius sqrt(1 - y²)
                    // keeps each point on the unit sphere.
                    float y = 1.0f - (position + 0.5f) * 2 / 360;
                    float radius = (float) Math.sqrt(1.0f - y * y);
                    double angle = 2.39996f * position;
                    // The fourth value, 6 times random.nextFloat(), is drawn once per point and stays
                    // fixed with the cached list.
                    points.add(new float[]{(float) Math.cos(angle) * radius, y, (float) Math.sin(angle) * radius, Random.Default.nextFloat() * 6.0f});
                }
                composer.updateRememberedValue(cachedPoints);
            }
            List pointList = (List) cachedPoints;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1373383938);
            boolean invalid = ((dirty & 112) == 32) | ((dirty & 896) == 256) | ((dirty & 7168) == 2048) | composer.changedInstance(pointList);
            Object cachedDraw = composer.rememberedValue();
            if (invalid || cachedDraw == empty) {
                WaveCanvasDrawer drawBlock = new WaveCanvasDrawer(time, energy, color, pointList);
                composer.updateRememberedValue(drawBlock);
                cachedDraw = drawBlock;
            }
            Function1 onDraw = (Function1) cachedDraw;
            composer.endReplaceGroup();
            ComposeUtils.DrawCanvas(modifier, onDraw, composer, dirty & 14);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeRetryBinderList(modifier, time, energy, color, changed, defaults));
        }
    }

    /**
     * Same as withDragGesture but scrolling vertically through ScrollKt.verticalScroll.
     */
    public static Modifier withPinchGesture(Modifier modifier, ScrollState state) {
        // The inlined composed scroll factory is package-private; this is the call it came from.
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    /**
     * Draws audio bands through DrawCanvas with a ParticleWaveDrawer block. The block receives time, a
     * one-element phase array, bands, live, active, the fixed factor 0.36, color and a history
     * list. history and phase live in composer slots, so the same list and array reach every
     * rebuilt draw block.
     */
    public static final void drawAudioBands(Modifier modifier, MutableState bands, Function0 live, boolean active, long color, MutableFloatState time, float strength, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(bands, "bands");
        Intrinsics.checkNotNullParameter(live, "live");
        Intrinsics.checkNotNullParameter(time, "time");
        composer.startRestartGroup(-1958932610);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(bands) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(live) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(active) ? 2048 : 1024;
        }
        if ((24576 & changed) == 0) {
            dirty |= composer.changed(color) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.changed(time) ? 131072 : 65536;
        }
        dirty |= 1572864;
        // 599186 combines the unchanged value 2 in the first six slots with the seventh slot's
        // bit, which the OR above always sets. Together with composer.getSkipping(), a match skips drawing.
        if ((599187 & dirty) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-268116080);
            Object cachedHistory = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cachedHistory == empty) {
                cachedHistory = new ArrayList<>();
                composer.updateRememberedValue(cachedHistory);
            }
            ArrayList history = (ArrayList) cachedHistory;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-268114578);
            Object cachedPhase = composer.rememberedValue();
            if (cachedPhase == empty) {
                cachedPhase = new float[]{0.0f};
                composer.updateRememberedValue(cachedPhase);
            }
            float[] phase = (float[]) cachedPhase;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-268110809);
            boolean invalid = ((458752 & dirty) == 131072) | composer.changedInstance(phase) | ((dirty & 112) == 32) | ((dirty & 896) == 256)
                    | ((dirty & 7168) == 2048) | ((3670016 & dirty) == 1048576) | ((57344 & dirty) == 16384) | composer.changedInstance(history);
            Object cachedDraw = composer.rememberedValue();
            if (invalid || cachedDraw == empty) {
                ParticleWaveDrawer drawBlock = new ParticleWaveDrawer(time, phase, bands, live, active, 0.36f, color, history);
                composer.updateRememberedValue(drawBlock);
                cachedDraw = drawBlock;
            }
            Function1 onDraw = (Function1) cachedDraw;
            composer.endReplaceGroup();
            ComposeUtils.DrawCanvas(modifier, onDraw, composer, dirty & 14);
            strength = 0.36f;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ControlBarContent(modifier, bands, live, active, color, time, strength, changed));
        }
    }

    public static final long packFloatPair(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    /**
     * Given one dimension's size, returns the largest value the other dimension may take while
     * both still fit in 31 bits. 13 bits pair with 18 (262142), 15 with 16 (65534), 16 with 15
     * (32766) and 18 with 13 (8190). Each limit is 2^n - 2, because the stored field is the value
     * plus one. Sizes of 262143 or more throw.
     */
    public static final int maxSizeBucket(int size) {
        int bucket;
        if (size < 8191) {
            bucket = 262142;
        } else if (size < 32767) {
            bucket = 65534;
        } else if (size < 65535) {
            bucket = 32766;
        } else {
            if (size >= 262143) {
                throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
            }
            bucket = 8190;
        }
        return bucket;
    }

    /**
     * Compares length elements of array, starting at offset, with other in order. A size mismatch
     * returns false before any element is read. offset + length must stay within array.
     */
    public static final boolean arrayRangeEquals(Object[] array, int offset, int length, List other) {
        if (length != other.size()) {
            return false;
        }
        for (int index = 0; index < length; index++) {
            if (!Intrinsics.areEqual(array[index + offset], other.get(index))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares length bytes of a from offsetA with b from offsetB and returns false at the first
     * difference. A length of 0 returns true, and the index ranges must be valid.
     */
    public static final boolean regionMatches(int offsetA, int offsetB, int length, byte[] a, byte[] b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        for (int index = 0; index < length; index++) {
            if (a[index + offsetA] != b[index + offsetB]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the smallest of the four allowed widths (13, 15, 16, 18) whose range holds the size:
     * for example 8190 gives 13 and 8191 gives 15. 255 marks sizes of 262143 and above, since any
     * sum that includes it exceeds 31.
     */
    public static final int bitsForSize(int size) {
        return size < 8191 ? 13 : size < 32767 ? 15 : size < 65535 ? 16 : size < 262143 ? 18 : 255;
    }

    /**
     * A single test rejects a negative offset or byteCount, because the OR of two longs is
     * negative exactly when either one is. Comparing size - offset avoids computing offset +
     * byteCount, which could overflow. Example: size 10, offset 8 and byteCount 3 throw because 2
     * < 3.
     */
    public static final void checkBounds(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static final void resetState(ContextMenuState holder) {
        ContextMenuState_androidKt.close(holder);
    }

    /**
     * A null closeable does nothing. Without a cause, errors from close propagate. With a cause,
     * any Throwable from close is passed to kotlin.ExceptionsKt.addSuppressed along with the cause and is not rethrown
     * here.
     */
    public static final void closeAndSuppress(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeError) {
                kotlin.ExceptionsKt.addSuppressed(cause, closeError);
            }
        }
    }












}
