/*
 * Gathers static helpers that pack and adjust 64-bit size bounds, run several Compose-style
 * drawing and crossfade functions, read binary data (a big-endian table directory holding a
 * little-endian metadata block, and escape-coded bit fields), split timed cue lists into output
 * items, and rebuild the now-playing home-screen widget. The bound helpers form a chain:
 * createConstraints validates, packConstraints encodes, and bitsForSize and maxSizeBucket decide
 * how many bits each dimension may take. The composable functions share one pattern: they fold
 * parameter checks into a dirty mask, skip when nothing changed, cache values in composer slots
 * compared against Composer.Companion.getEmpty(), and register a restart lambda with the same arguments. The class also
 * declares abstract hooks that subclasses implement for buffer decoding and I2 state updates.
 */
package app.core;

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
     * Counts the entries of tracks for which tracks.o returns true, using one elapsedRealtime
     * snapshot so every index is checked against the same instant. The result pairs the total
     * length with that count, and an empty tracks yields (0, 0).
     */
    public static I1.j_2 countActive(H1.t_2 tracks) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = tracks.length();
        int matching = 0;
        for (int i = 0; i < length; i++) {
            if (tracks.o(elapsedRealtime, i)) {
                matching++;
            }
        }
        return new I1.j_2(length, matching);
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

    public static final long scaleConstraints(long constraints, boolean wrap, int mode, float width) {
        // maxWidth stays Integer.MAX_VALUE unless either wrap is set or C2.b_2.I(mode, 2) holds.
        // O0.a_2.d(constraints) must also hold, and in that case maxWidth takes
        // O0.a_2.h(constraints).
        int maxWidth = (wrap || C2.b_2.I(mode, 2)) && O0.a_2.d(constraints) ? O0.a_2.h(constraints) : Integer.MAX_VALUE;
        // When the value from O0.a_2.j differs from maxWidth, z.S_2.l(width) is passed through
        // C2.b_2.D together with those two values to give the final width.
        if (O0.a_2.j(constraints) != maxWidth) {
            maxWidth = RangesKt.coerceIn(z.S_2.l(width), O0.a_2.j(constraints), maxWidth);
        }
        int maxHeight = O0.a_2.g(constraints);
        // Math.min(0, 262142) is always 0, so the result always has minimum width 0. The minimum
        // height passed below, Math.min(heightLimit, 0), is also 0, because maxSizeBucket never
        // returns a negative number.
        int minWidth = Math.min(0, 262142);
        int cappedMaxWidth;
        if (maxWidth == Integer.MAX_VALUE) {
            cappedMaxWidth = Integer.MAX_VALUE;
        } else {
            cappedMaxWidth = Math.min(maxWidth, 262142);
        }
        // The height cap depends on the width actually stored. An unbounded width falls back to
        // the minimum 0, which maxSizeBucket turns into 262142. A width of 500 also yields 262142,
        // while a width of 40000 yields 32766, so a height of 50000 would be cut to 32766 and the
        // pair still fits in 31 bits.
        int heightLimit = maxSizeBucket(cappedMaxWidth == Integer.MAX_VALUE ? minWidth : cappedMaxWidth);
        int cappedMaxHeight = maxHeight != Integer.MAX_VALUE ? Math.min(heightLimit, maxHeight) : Integer.MAX_VALUE;
        return createConstraints(minWidth, cappedMaxWidth, Math.min(heightLimit, 0), cappedMaxHeight);
    }

    /**
     * Builds a t3.k_2 from an SSLSession, holding the TLS version, the cipher suite, the local
     * certificates and a B.y_2 over the peer certificates. A null suite or protocol fails with
     * IllegalStateException. The all-null suites and protocol NONE fail with IOException.
     */
    public static t3.k_2 readHandshake(SSLSession session) throws IOException {
        List peerCertificates;
        List localCertificates;
        // CollectionsKt.emptyList() is the one list used for every missing or unavailable certificate case below.
        List emptyList = CollectionsKt.emptyList();
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite == null) {
            throw new IllegalStateException("cipherSuite == null");
        }
        if (cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") || cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
            throw new IOException("cipherSuite == ".concat(cipherSuite));
        }
        t3.f_2 suite = t3.f_2.b.c(cipherSuite);
        String protocol = session.getProtocol();
        if (protocol == null) {
            throw new IllegalStateException("tlsVersion == null");
        }
        if ("NONE".equals(protocol)) {
            throw new IOException("tlsVersion == NONE");
        }
        t3.B_2 tlsVersion = C2.b_2.J(protocol);
        // An unverified peer is not an error here. SSLPeerUnverifiedException leaves the peer list
        // empty, the same value used when getPeerCertificates returns null.
        try {
            Certificate[] peerCertificateArray = session.getPeerCertificates();
            if (peerCertificateArray != null) {
                // Arrays.copyOf hands u3.b_2.l a fresh array, so later writes to the array the
                // session returned cannot reach the list.
                peerCertificates = u3.b_2.l(Arrays.copyOf(peerCertificateArray, peerCertificateArray.length));
            } else {
                peerCertificates = emptyList;
            }
        } catch (SSLPeerUnverifiedException ignored) {
            peerCertificates = emptyList;
        }
        Certificate[] localCertificateArray = session.getLocalCertificates();
        if (localCertificateArray != null) {
            localCertificates = u3.b_2.l(Arrays.copyOf(localCertificateArray, localCertificateArray.length));
        } else {
            localCertificates = emptyList;
        }
        return new t3.k_2(tlsVersion, suite, localCertificates, new B.y_2(peerCertificates, 29));
    }

    /**
     * Searches the node chain that starts at layoutNode.F.f and continues through p_3 for the
     * first t0.n0_2 whose e0() is true, returning null when none is found. Each node whose m has bit
     * 8 is explored depth first through its y children, following only children with bit 8 in m.
     * The outer loop ends once a node's n_3 lacks bit 8, and it does not run at all when the first
     * node's n_3 lacks it.
     */
    public static final t0.n0_2 findNode(t0.E layoutNode) {
        Modifier.Node node = (Modifier.Node) layoutNode.F.f;
        Modifier.Node found = null;
        if ((node.n_3 & 8) != 0) {
            outer:
            for (; node != null; node = node.p_3) {
                if ((node.m & 8) != 0) {
                    Modifier.Node current = node;
                    MutableVector stack = null;
                    while (current != null) {
                        if (current instanceof n0_2) {
                            if (((t0.n0_2) current).e0()) {
                                found = current;
                                break outer;
                            }
                        } else if ((current.m & 8) != 0 && current instanceof t0.m_2) {
                            // With exactly one flagged child the walk moves to it without touching
                            // the stack. From the second flagged child on, the pending current
                            // node and each further child are pushed with b, and the 16-slot stack
                            // is allocated only at that point.
                            Modifier.Node child = ((t0.m_2) current).y;
                            int count = 0;
                            for (; child != null; child = child.p_3) {
                                if ((child.m & 8) != 0) {
                                    if (++count == 1) {
                                        current = child;
                                    } else {
                                        if (stack == null) {
                                            stack = new MutableVector(new Modifier.Node[16]);
                                        }
                                        if (current != null) {
                                            stack.b(current);
                                            current = null;
                                        }
                                        stack.b(child);
                                    }
                                }
                            }
                            // A single flagged child continues the loop from that child. Zero or
                            // several flagged children fall through, so the next node comes from
                            // t0.f_2.f(stack), and the inner loop ends when current becomes null.
                            if (count == 1) {
                                continue;
                            }
                        }
                        current = t0.f_2.f(stack);
                    }
                }
                if ((node.n_3 & 8) == 0) {
                    break;
                }
            }
        }
        return (t0.n0_2) found;
    }

    /**
     * Wraps modifier with an androidx.compose.foundation.e_2 built on state. It differs from
     * withPinchGesture only in the last constructor flag, which is false here and true there.
     */
    public static Modifier withDragGesture(Modifier modifier, ScrollState state) {
        return V.a_2.b(modifier, new androidx.compose.foundation.e_2(state, false, null, true, false));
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
     * The point carries x in its upper 32 bits and y in its lower 32. Both are tested inclusively
     * against the pairs read from constraints, so a point exactly on a maximum still counts.
     * Example: with bounds 0..100 by 0..50, point (100, 50) is inside and (101, 0) is not.
     */
    public static final boolean containsPoint(long constraints, long point) {
        int minWidth = O0.a_2.j(constraints);
        int maxWidth = O0.a_2.h(constraints);
        int x = (int) (point >> 32);
        if (minWidth <= x && x <= maxWidth) {
            int minHeight = O0.a_2.i(constraints);
            int maxHeight = O0.a_2.g(constraints);
            int y = (int) (point & 4294967295L);
            if (minHeight <= y && y <= maxHeight) {
                return true;
            }
        }
        return false;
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
     * Shifts all four bounds by the given deltas and clamps each at 0, but never moves an
     * unbounded maximum, so Integer.MAX_VALUE stays unbounded instead of overflowing. Min and max
     * move by the same delta and clamp at the same floor, so max stays at or above min and
     * createConstraints accepts the result. Example: widths 10..50 with horizontal -20 become
     * 0..30.
     */
    public static final long offsetConstraints(int horizontal, int vertical, long constraints) {
        int minWidth = O0.a_2.j(constraints) + horizontal;
        if (minWidth < 0) {
            minWidth = 0;
        }
        int maxWidth = O0.a_2.h(constraints);
        if (maxWidth != Integer.MAX_VALUE) {
            maxWidth += horizontal;
            if (maxWidth < 0) {
                maxWidth = 0;
            }
        }
        int minHeight = O0.a_2.i(constraints) + vertical;
        if (minHeight < 0) {
            minHeight = 0;
        }
        int maxHeight = O0.a_2.g(constraints);
        if (maxHeight != Integer.MAX_VALUE) {
            maxHeight += vertical;
            if (maxHeight < 0) {
                maxHeight = 0;
            }
        }
        return createConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /**
     * Emits one item for an event index: the cues active at that event's time, starting there and
     * lasting until the next event's time. An event with no cues produces nothing. A non-empty
     * last event throws IllegalStateException because no following time can end it. A zero or
     * negative gap is dropped. Example: events at 100 and 250 give an item starting at 100 with
     * duration 150.
     */
    public static void emitItem(j2.d_2 subtitle, int index, q1.e_2 output) {
        long startTime = subtitle.f(index);
        List cues = subtitle.d(startTime);
        if (cues.isEmpty()) {
            return;
        }
        if (index == subtitle.g() - 1) {
            throw new IllegalStateException();
        }
        long duration = subtitle.f(index + 1) - subtitle.f(index);
        if (duration > 0) {
            output.b(new j2.a_2(cues, startTime, duration));
        }
    }

    /**
     * Finds a metadata block in a big-endian table directory. All reads go through a duplicate, so
     * the caller's buffer position does not move. It skips 4 header bytes, reads a 16-bit table
     * count (more than 100 is rejected), and skips 6 bytes. It then scans 16-byte records (tag, 4
     * skipped bytes, 32-bit offset, 4 skipped bytes) until the tag matches. Any miss ends in
     * IOException.
     */
    public static h1.b_2 readMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        h1.b_2 result;
        ByteBuffer buffer = mappedByteBuffer.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.position(buffer.position() + 4);
        int tableCount = buffer.getShort() & 65535;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        buffer.position(buffer.position() + 6);
        long metaOffset = -1;
        int tableIndex = 0;
        while (true) {
            if (tableIndex >= tableCount) {
                break;
            }
            int tag = buffer.getInt();
            buffer.position(buffer.position() + 4);
            // Offsets are unsigned 32-bit values, so the mask keeps a value such as 0x80000000
            // positive as a long instead of sign-extending it.
            long offset = buffer.getInt() & 4294967295L;
            buffer.position(buffer.position() + 4);
            if (1835365473 != tag) {
                tableIndex++;
            } else {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset != -1) {
            // Moves to the matched table's absolute offset. Subtracting and re-adding the current
            // position leaves exactly metaOffset, cast to int.
            buffer.position(((int) (metaOffset - buffer.position())) + buffer.position());
            // Inside that table, 12 bytes are skipped before an unsigned entry count. Each entry
            // is 12 bytes: a tag, an offset relative to the table, and one unused int. Either of
            // the two tags compared below selects the entry.
            buffer.position(buffer.position() + 12);
            long entryCount = 4294967295L & buffer.getInt();
            int entryIndex = 0;
            while (true) {
                if (entryIndex < entryCount) {
                    int entryTag = buffer.getInt();
                    long entryOffset = buffer.getInt() & 4294967295L;
                    buffer.getInt();
                    if (1164798569 != entryTag && 1701669481 != entryTag) {
                        entryIndex++;
                    } else {
                        buffer.position((int) (entryOffset + metaOffset));
                        h1.b_2 metadata = new h1.b_2();
                        // The embedded block is read little-endian, while the directory around it
                        // was big-endian. The order switch happens after positioning, so the
                        // directory reads above are unaffected.
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        // The block starts with a 32-bit offset to its root table. The root
                        // table's first int is a backwards distance to vtablePosition (stored in
                        // c), and the short found there goes into d. b and a keep the buffer and
                        // the root table position.
                        int rootOffset = buffer.getInt(buffer.position());
                        int tablePosition = buffer.position() + rootOffset;
                        metadata.b = buffer;
                        metadata.a = tablePosition;
                        int vtablePosition = tablePosition - buffer.getInt(tablePosition);
                        metadata.c = vtablePosition;
                        metadata.d = metadata.b.getShort(vtablePosition);
                        result = metadata;
                        break;
                    }
                } else {
                    result = null;
                    break;
                }
            }
            if (result != null) {
                return result;
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Reads an escape-coded count. firstBits are read first; secondBits are read and added only if
     * the first field was all ones (31 for 5 bits), and thirdBits are added only if the second
     * field was all ones too. Example with widths 5, 8 and 16: reading 31, then 255, then 1000
     * returns 1286, while reading 7 returns 7 after consuming just 5 bits. It returns -1 whenever
     * bits.b() is below the width about to be read, and fields read before that stay consumed.
     */
    public static int readPrefixedValue(M1.K_2 bits, int firstBits, int secondBits, int thirdBits) {
        // The check requires widths of at most 31, because in Java int arithmetic 1 << 32 wraps to
        // 1 and the all-ones limits below would be wrong.
        q1.b_2.c(Math.max(Math.max(firstBits, secondBits), thirdBits) <= 31);
        int firstMax = (1 << firstBits) - 1;
        int secondMax = (1 << secondBits) - 1;
        d3.a_2.p(d3.a_2.p(firstMax, secondMax), 1 << thirdBits);
        if (bits.b() < firstBits) {
            return -1;
        }
        int value = bits.i(firstBits);
        if (value == firstMax) {
            if (bits.b() < secondBits) {
                return -1;
            }
            int second = bits.i(secondBits);
            value += second;
            if (second == secondMax) {
                if (bits.b() < thirdBits) {
                    return -1;
                }
                value += bits.i(thirdBits);
            }
        }
        return value;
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
        L2.NowPlaying nowPlaying = (L2.NowPlaying) L2.MediaSessionTracker.nowPlayingStateView.getValue();
        RemoteViews remoteViews = new RemoteViews(ctx.getPackageName(), 2131165210);
        String title;
        // nowPlaying is read once, so the whole view is built from one snapshot even if playback
        // changes meanwhile.
        if (nowPlaying != null && (title = nowPlaying.title).length() != 0) {
            remoteViews.setTextViewText(2131034216, title);
            Bitmap bitmap = null;
            String subtitle = nowPlaying.lyric;
            // A lyric is shown only when L2.DjAssistant.isLyricLine accepts it. Otherwise the line
            // joins the artist and the app label with " · ", dropping empty parts so a missing
            // artist leaves no dangling separator. Example: an empty artist and the label "X" give
            // just "X".
            if (subtitle == null || !L2.DjAssistant.isLyricLine(subtitle)) {
                String appLabel = L2.MusicLauncher.getAppLabel(nowPlaying.packageName);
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
                    // The width becomes 160 and the height keeps the aspect ratio, while the
                    // width-below-1 guard prevents division by zero. Example: 400x300 becomes
                    // 160x120. Any failure while scaling leaves bitmap null, so the default image
                    // resource is shown instead.
                    if (art.getWidth() > 160 || art.getHeight() > 160) {
                        int scaledHeight = art.getHeight() * 160;
                        int width = art.getWidth();
                        art = Bitmap.createScaledBitmap(art, 160, scaledHeight / (width < 1 ? 1 : width), true);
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
            String reply = (String) L2.DjAssistant.lastAiReplyRef.getValue();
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
        String lastReply = (String) L2.DjAssistant.lastAiReplyRef.getValue();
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
     * android.support.v4.media.session.b_2.S with a message and then throws, so it never returns
     * an unchecked value. packConstraints then enforces the size limits.
     */
    public static final long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        boolean nonNegative = true;
        if (!(maxWidth >= minWidth)) {
            android.support.v4.media.session.b_2.S("maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth + ')');
            throw null;
        }
        if (!(maxHeight >= minHeight)) {
            android.support.v4.media.session.b_2.S("maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight + ')');
            throw null;
        }
        if (minWidth < 0 || minHeight < 0) {
            nonNegative = false;
        }
        if (nonNegative) {
            return packConstraints(minWidth, maxWidth, minHeight, maxHeight);
        }
        android.support.v4.media.session.b_2.S("minWidth(" + minWidth + ") and minHeight(" + minHeight + ") must be >= 0");
        throw null;
    }

    /**
     * Keeps a p.p0_2(0) in a composer slot, recreated only when composer.changed(0) reports a change or
     * the slot holds Composer.Companion.getEmpty(). It passes that object, the saver ScrollState.Companion.getSaver() and an empty inputs array to
     * a.a_2.J and casts the result to ScrollState.
     */
    public static final ScrollState rememberStateHolder(Composer composer) {
        Object[] inputs = new Object[0];
        B.z_2 saver = ScrollState.Companion.getSaver();
        boolean changed = composer.changed(0);
        Object cached = composer.rememberedValue();
        if (changed || cached == Composer.Companion.getEmpty()) {
            cached = new p.p0_2(0);
            composer.updateRememberedValue(cached);
        }
        return (ScrollState) RememberSaveableKt.<Object>rememberSaveable(inputs, saver, null, (Function0<Object>) (Function0) cached, composer, 0, 4);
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
     * On API 30 and later it calls b1.v_2.a(window, false). Older versions OR the flags 1792 into the
     * decor view's system UI visibility, keeping any flags already set.
     */
    public static void hideSystemBars(Window window) {
        if (Build.VERSION.SDK_INT >= 30) {
            b1.v_2.a(window, false);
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
     * Shuffles the list returned by P2.l_2.U0(list) in place, using the default random source of
     * Collections.shuffle, and returns it.
     */
    public static List shuffledCopy(List list) {
        List copy = P2.l_2.U0(list);
        Collections.shuffle(copy);
        return copy;
    }

    /**
     * Each of the five parameters gets a 3-bit slot in changed and dirty: bits 1 to 3 for
     * targetState, 4 to 6 for modifier, and so on. In a slot, 2 means unchanged and 4 means
     * changed. Bit 2 of defaults selects Modifier.Companion as the modifier. It builds a transition with
     * o.j0_2.a from targetState and label and passes it to renderCrossfade.
     */
    public static final void renderLabeledItem(Object targetState, Modifier modifier, FiniteAnimationSpec animationSpec, String label, ComposableLambda content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-310686752);
        int dirty;
        // Slot 0 is probed only when changed leaves it at 0, and bit 8 of changed picks composer.h
        // over composer.f for that probe.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(targetState) : composer.changedInstance(targetState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        Modifier usedModifier = modifier;
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((384 & changed) == 0) {
            dirty |= composer.changedInstance(animationSpec) ? 256 : 128;
        }
        if ((3072 & changed) == 0) {
            dirty |= composer.changed(label) ? 2048 : 1024;
        }
        if ((24576 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        }
        // 9362 is the unchanged value 2 in each of the five slots, with bit 0 clear. When every
        // parameter matches it and composer.getSkipping() holds, composition is skipped through
        // composer.skipToGroupEnd().
        if ((dirty & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                usedModifier = Modifier.Companion;
            }
            // Repacks the bits for o.j0_2.a: targetState keeps slot 0, and label's slot (bits 10 to
            // 12) shifts down by 6 into slot 1.
            Transition transition = TransitionKt.updateTransition(targetState, label, composer, (dirty & 14) | ((dirty >> 6) & 112), 0);
            // 0xe3f0 keeps the modifier, animationSpec and content slots. It clears slot 0 and the
            // contentKey slot, which renderCrossfade sets itself.
            renderCrossfade(transition, usedModifier, animationSpec, null, content, composer, dirty & 0xe3f0);
        }
        // The restart lambda captures the original changed and defaults rather than dirty, so a
        // restart checks each parameter again.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new n.m_2(targetState, usedModifier, animationSpec, label, content, changed, defaults));
        }
    }

    /**
     * Skips fixed fields of 3 and 8 bits, then reads both flags before any further skip. The 5-bit
     * field follows only if the first flag was set, and the 6-bit field only if the second was, in
     * that order.
     */
    public static void skipHeaderBits(M1.K_2 bits) {
        bits.u(3);
        bits.u(8);
        boolean firstFlag = bits.h();
        boolean secondFlag = bits.h();
        if (firstFlag) {
            bits.u(5);
        }
        if (secondFlag) {
            bits.u(6);
        }
    }

    /**
     * Keeps every state of a transition composed at once. keys lists those states, starting with
     * transition.c(), and contentMap maps each key to its composed content; both live in composer
     * slots, so they survive recomposition. Once the transition settles on its target, leftover
     * keys are filtered through n.n_2 and the map is cleared. When the target is missing from the
     * map, keys gains it and the map is rebuilt for every key. Finally each key's content is
     * composed under one layout node.
     */
    public static final void renderCrossfade(Transition transition, Modifier modifier, FiniteAnimationSpec animationSpec, Function1 contentKey, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(679005231);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(animationSpec) ? 256 : 128;
        }
        // contentKey is never compared: its slot is set to 3072, which already satisfies the skip
        // test below.
        dirty |= 3072;
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        }
        Function1 usedContentKey;
        if ((dirty & 9363) != 9362 || !composer.getSkipping()) {
            n.h defaultContentKey = n.h.o;
            Object cachedKeys = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cachedKeys == empty) {
                SnapshotStateList initialKeys = new SnapshotStateList();
                cachedKeys = initialKeys;
                initialKeys.add(transition.c());
                composer.updateRememberedValue(cachedKeys);
            }
            SnapshotStateList keys = (SnapshotStateList) cachedKeys;
            Object cachedMap = composer.rememberedValue();
            if (cachedMap == empty) {
                cachedMap = new l.A_2();
                composer.updateRememberedValue(cachedMap);
            }
            l.A_2 contentMap = (l.A_2) cachedMap;
            Object current = transition.c();
            MutableState target = transition.d;
            if (Intrinsics.areEqual(current, target.getValue())) {
                composer.startReplaceGroup(860660313);
                // A single remaining key equal to the target leaves nothing to clean up. Otherwise
                // keys is filtered and the map cleared, so the next step rebuilds it without the
                // outgoing states.
                if (keys.size() == 1 && Intrinsics.areEqual(keys.get(0), target.getValue())) {
                    composer.startReplaceGroup(860984945);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(860794667);
                    boolean transitionChanged = (dirty & 14) == 4;
                    Object cachedFilter = composer.rememberedValue();
                    if (transitionChanged || cachedFilter == empty) {
                        cachedFilter = new n.n_2(transition, 0);
                        composer.updateRememberedValue(cachedFilter);
                    }
                    P2.r_2.t0(keys, (Function1) cachedFilter);
                    contentMap.a();
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(860990897);
                composer.endReplaceGroup();
            }
            // Probe the content map's hash table for the target state
            Object targetValue = target.getValue();
            // The target's hash (0 for null) is multiplied, then xored with itself shifted left by
            // 16. Its low 7 bits become the tag sought in each metadata byte, and the remaining
            // bits pick the starting slot, wrapped by mask.
            int hash = (targetValue != null ? targetValue.hashCode() : 0) * (-862048943);
            int spread = hash ^ (hash << 16);
            int lowBits = spread & 127;
            int mask = contentMap.d;
            int probe = (spread >>> 7) & mask;
            int probeOffset = 0;
            int foundIndex;
            search:
            while (true) {
                long[] metadata = contentMap.a;
                int slot = probe >> 3;
                int bitOffset = (probe & 7) << 3;
                // Reads eight metadata bytes starting at probe, even when they straddle two longs.
                // When bitOffset is 0, the factor -(long)bitOffset >> 63 is 0 and cancels the
                // second word. This matters because Java reduces a shift by 64 to 0, which would
                // otherwise OR in the whole next word.
                long group = (metadata[slot] >>> bitOffset) | ((metadata[slot + 1] << (64 - bitOffset)) & (-(long) bitOffset >> 63));
                // Xoring with lowBits copied into all eight bytes turns matching bytes into 0, and
                // the subtract-and-mask step sets the top bit of those bytes. Each hit is then
                // checked against contentMap.b[candidate] with b3.i_2.a, so a spurious flag costs
                // only one comparison.
                long matchBits = (lowBits * 72340172838076673L) ^ group;
                long matches = (matchBits - 72340172838076673L) & ~matchBits & 0x8080808080808080L;
                while (matches != 0L) {
                    int candidate = (probe + (Long.numberOfTrailingZeros(matches) >> 3)) & mask;
                    if (Intrinsics.areEqual(contentMap.b[candidate], targetValue)) {
                        foundIndex = candidate;
                        break search;
                    }
                    matches &= matches - 1L;
                }
                // A byte in the group whose top bit is set and whose bit 1 is clear ends the
                // search with -1. Otherwise the probe advances by a step that grows by 8 each
                // round (8, 16, 24, ...), wrapped by mask.
                if ((group & (~group << 6) & 0x8080808080808080L) != 0L) {
                    foundIndex = -1;
                    break;
                }
                probeOffset += 8;
                probe = (probe + probeOffset) & mask;
            }
            if (foundIndex < 0) {
                composer.startReplaceGroup(861052122);
                // An equal key already present is overwritten in place, so keys keeps its order.
                // Otherwise the target is appended and therefore composed last.
                ListIterator iterator = keys.listIterator();
                int position = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        position = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(iterator.next(), target.getValue())) {
                        break;
                    }
                    position++;
                }
                if (position == -1) {
                    keys.add(target.getValue());
                } else {
                    keys.set(position, target.getValue());
                }
                // The map is cleared and refilled for every key, so each entry's R.f_2.b wrapper
                // is rebuilt with the current animationSpec and content.
                contentMap.a();
                int size = keys.size();
                for (int index = 0; index < size; index++) {
                    Object key = keys.get(index);
                    contentMap.i(key, R.f_2.b(-1426421288, new D.F_2(transition, animationSpec, key, content, 1), composer));
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(861812273);
                composer.endReplaceGroup();
            }
            // composer.createNode(nodeFactory) runs when composer.getInserting() is set, and composer.useNode() runs
            // otherwise. After that the measure policy, locals, composite key and modifier are
            // written in that order.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key is rewritten only when composer.getInserting() is set or the current slot value
            // differs from compositeKey.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                StringBuilderUtils.reconcileSlot(compositeKey, composer, compositeKey, setCompositeKey);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            composer.startReplaceGroup(-187482432);
            int keyCount = keys.size();
            for (int index = 0; index < keyCount; index++) {
                Object key = keys.get(index);
                // Each key's content runs between composer.Q(key, ...) and two composer.endReplaceGroup()
                // calls, keyed by the state value itself. A key with no map entry composes
                // nothing.
                composer.Q(key, -1081873445, null, 0);
                Function2 keyContent = (Function2) contentMap.e(key);
                if (keyContent == null) {
                    composer.startReplaceGroup(821713034);
                } else {
                    composer.startReplaceGroup(-1081871785);
                    keyContent.h(composer, 0);
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            composer.endNode();
            usedContentKey = defaultContentKey;
        } else {
            composer.skipToGroupEnd();
            usedContentKey = contentKey;
        }
        // The restart lambda receives usedContentKey: n.h.o after a full pass, or the caller's
        // contentKey after a skip.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new n.o_2(transition, modifier, animationSpec, usedContentKey, content, changed));
        }
    }

    /**
     * Consumes one block whose 2-bit type picks the layout. Type 0 skips 6 bits, type 1 skips 7
     * bits per item, type 2 reads fields for each item, and type 3 stops after the count. count is
     * the escape-coded value plus one, so a value of 0 means one item, and the -1 returned on
     * short input gives 0 items.
     */
    public static void skipBlockData(M1.K_2 bits) {
        int type = bits.i(2);
        if (type == 0) {
            bits.u(6);
            return;
        }
        int count = readPrefixedValue(bits, 5, 8, 16) + 1;
        if (type == 1) {
            bits.u(count * 7);
            return;
        }
        if (type != 2) {
            return;
        }
        boolean flag = bits.h();
        // The flag selects the scale. When set, the multiplier is 1 with 7- and 8-bit fields; when
        // clear, the multiplier is 5 with 5- and 6-bit fields. Example: a clear flag and a 6-bit
        // value of 36 give angle 180.
        int multiplier = flag ? 1 : 5;
        int firstBits = flag ? 7 : 5;
        int angleBits = flag ? 8 : 6;
        for (int index = 0; index < count; index++) {
            int angle;
            if (bits.h()) {
                bits.u(7);
                angle = 0;
            } else {
                // Java's && short-circuits, so the firstBits field is read only when the 2-bit
                // value is 3, and the extra bits.t() call follows only when that product is
                // non-zero.
                if (bits.i(2) == 3 && bits.i(firstBits) * multiplier != 0) {
                    bits.t();
                }
                angle = bits.i(angleBits) * multiplier;
                // Angles other than 0 and 180 consume one extra bits.t() here. After the item they
                // may read one more bits.h(), and when it is true the loop skips the next index.
                if (angle != 0 && angle != 180) {
                    bits.t();
                }
                bits.t();
            }
            if (angle != 0 && angle != 180 && bits.h()) {
                index++;
            }
        }
    }

    /**
     * Draws count particles through d3.a_2.b using an N2.L0_2 block built from time. The particle
     * list is created only while its slot still holds Composer.Companion.getEmpty(), so a later change of count does not
     * rebuild it. The draw block is rebuilt when time is marked changed or composer.h flags the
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
                    e3.d_2 random = e3.e_2.k;
                    // Each particle holds six values from random.a(): two taken as is, then
                    // 1.6r+0.5, 0.012r+0.004, 6r, and one more taken as is.
                    particles.add(new float[]{random.a(), random.a(), (random.a() * 1.6f) + 0.5f, (random.a() * 0.012f) + 0.004f, random.a() * 6.0f, random.a()});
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
                cachedDraw = new N2.L0_2(time, 5, particleList);
                composer.updateRememberedValue(cachedDraw);
            }
            Function1 onDraw = (Function1) cachedDraw;
            composer.endReplaceGroup();
            ComposeUtils.DrawCanvas(modifier, onDraw, composer, dirty & 14);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new N2.o1_2(modifier, time, count, changed));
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
     * Draws 360 points on a unit sphere through d3.a_2.b, using an N2.N1_2 block built from time,
     * energy, color and the point list. Bit 8 of defaults replaces color with N2.t2_2.d. The points
     * are generated once for the slot's lifetime. The draw block is rebuilt when time, energy or
     * color is marked changed, or when composer.h flags the list.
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
                color = N2.t2_2.d;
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
                    // The fourth value, 6 times random.a(), is drawn once per point and stays
                    // fixed with the cached list.
                    points.add(new float[]{(float) Math.cos(angle) * radius, y, (float) Math.sin(angle) * radius, e3.e_2.k.a() * 6.0f});
                }
                composer.updateRememberedValue(cachedPoints);
            }
            List pointList = (List) cachedPoints;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1373383938);
            boolean invalid = ((dirty & 112) == 32) | ((dirty & 896) == 256) | ((dirty & 7168) == 2048) | composer.changedInstance(pointList);
            Object cachedDraw = composer.rememberedValue();
            if (invalid || cachedDraw == empty) {
                N2.N1_2 drawBlock = new N2.N1_2(time, energy, color, pointList);
                composer.updateRememberedValue(drawBlock);
                cachedDraw = drawBlock;
            }
            Function1 onDraw = (Function1) cachedDraw;
            composer.endReplaceGroup();
            ComposeUtils.DrawCanvas(modifier, onDraw, composer, dirty & 14);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new N2.p1_2(modifier, time, energy, color, changed, defaults));
        }
    }

    /**
     * Emits items starting at the time in options.a and, when options.b is set, wraps around to
     * emit the earlier part too. When options.a equals -9223372036854775807, everything is emitted
     * from index 0. Otherwise it takes the index from subtitle.a, using subtitle.g() when that
     * returns -1. The index steps back one when the previous event starts exactly at options.a.
     */
    public static void seekEmitItems(j2.d_2 subtitle, j2.k_2 options, q1.e_2 output) {
        long startTime = options.a;
        int startIndex = 0;
        int firstIndex;
        if (startTime == -9223372036854775807L) {
            firstIndex = 0;
        } else {
            firstIndex = subtitle.a(startTime);
            if (firstIndex == -1) {
                firstIndex = subtitle.g();
            }
            if (firstIndex > 0 && subtitle.f(firstIndex - 1) == startTime) {
                firstIndex--;
            }
        }
        boolean splitFirst;
        if (startTime != -9223372036854775807L && firstIndex < subtitle.g()) {
            List cues = subtitle.d(startTime);
            long eventTime = subtitle.f(firstIndex);
            // A partial item from options.a up to the next event is emitted first, but only when
            // cues are active at options.a and options.a lies before that event.
            if (!cues.isEmpty() && options.a < eventTime) {
                output.b(new j2.a_2(cues, options.a, eventTime - options.a));
                splitFirst = true;
            } else {
                splitFirst = false;
            }
        } else {
            splitFirst = false;
        }
        for (int index = firstIndex; index < subtitle.g(); index++) {
            emitItem(subtitle, index, output);
        }
        if (options.b) {
            // With a split, the event before startTime is cut in two: its tail was emitted first
            // and its head is emitted last. Example: events at 0, 10, 20 and 30, a start of 15 and
            // firstIndex 2 give [15, +5), the items from 20 on, then item 0, then [10, +5).
            if (splitFirst) {
                firstIndex--;
            }
            for (; startIndex < firstIndex; startIndex++) {
                emitItem(subtitle, startIndex, output);
            }
            if (splitFirst) {
                output.b(new j2.a_2(subtitle.d(startTime), subtitle.f(firstIndex), startTime - subtitle.f(firstIndex)));
            }
        }
    }

    /**
     * Runs the same walk as findNode, except that the first t0.n0_2 found is accepted without calling
     * e0(). It then builds an A0.o_2 from that node's k, merged, layoutNode and layoutNode.o(), so
     * the chain is expected to contain an t0.n0_2.
     */
    public static final A0.o_2 findLayoutNode(t0.E layoutNode, boolean merged) {
        Modifier.Node node = (Modifier.Node) layoutNode.F.f;
        Modifier.Node found = null;
        if ((node.n_3 & 8) != 0) {
            outer:
            for (; node != null; node = node.p_3) {
                if ((node.m & 8) != 0) {
                    Modifier.Node current = node;
                    MutableVector stack = null;
                    while (current != null) {
                        if (current instanceof n0_2) {
                            found = current;
                            break outer;
                        }
                        if ((current.m & 8) != 0 && current instanceof t0.m_2) {
                            Modifier.Node child = ((t0.m_2) current).y;
                            int count = 0;
                            for (; child != null; child = child.p_3) {
                                if ((child.m & 8) != 0) {
                                    if (++count == 1) {
                                        current = child;
                                    } else {
                                        if (stack == null) {
                                            stack = new MutableVector(new Modifier.Node[16]);
                                        }
                                        if (current != null) {
                                            stack.b(current);
                                            current = null;
                                        }
                                        stack.b(child);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        current = t0.f_2.f(stack);
                    }
                }
                if ((node.n_3 & 8) == 0) {
                    break;
                }
            }
        }
        Intrinsics.checkNotNull(found);
        Modifier.Node semanticsNode = found.k;
        A0.i_2 configuration = layoutNode.o();
        Intrinsics.checkNotNull(configuration);
        return new A0.o_2(semanticsNode, merged, layoutNode, configuration);
    }

    /**
     * Same as withDragGesture but with the last e_2 flag set to true.
     */
    public static Modifier withPinchGesture(Modifier modifier, ScrollState state) {
        return V.a_2.b(modifier, new androidx.compose.foundation.e_2(state, false, null, true, true));
    }

    /**
     * Draws audio bands through d3.a_2.b with an N2.O1_2 block. The block receives time, a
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
        if ((599186 & dirty) == 599186 && composer.getSkipping()) {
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
            Object cachedPhase = A3.b_2.e(composer, false, -268114578);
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
                N2.O1_2 drawBlock = new N2.O1_2(time, phase, bands, live, active, 0.36f, color, history);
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
            scope.updateScope(new N2.P1_2(modifier, bands, live, active, color, time, strength, changed));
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
                throw new IllegalArgumentException(A3.b_2.f(size, "Can't represent a size of ", " in Constraints"));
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
     * The length*3+2 capacity only sizes the builder. An element that is the collection itself
     * prints as "(this Collection)", so printing does not call back into that collection's own
     * text form.
     */
    public static final String collectionToString(Object[] array, int offset, int length, P2.g_2 collection) {
        StringBuilder sb = new StringBuilder((length * 3) + 2);
        sb.append("[");
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                sb.append(", ");
            }
            Object element = array[offset + index];
            if (element == collection) {
                sb.append("(this Collection)");
            } else {
                sb.append(element);
            }
        }
        sb.append("]");
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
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

    public static final void resetState(q.o_2 holder) {
        q.l_2 initial = q.l_2.a;
        holder.a.setValue(initial);
    }

    /**
     * A null closeable does nothing. Without a cause, errors from close propagate. With a cause,
     * any Throwable from close is passed to C2.b_2.m along with the cause and is not rethrown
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
                C2.b_2.m(cause, closeError);
            }
        }
    }

    /**
     * size carries one value in its upper 32 bits and one in its lower 32. Each passes through
     * C2.b_2.D with the matching pair read from constraints, and l0.c_2.b packs the two results
     * back into one long.
     */
    public static final long intersectRanges(long constraints, long size) {
        return IntSizeKt.IntSize(RangesKt.coerceIn((int) (size >> 32), O0.a_2.j(constraints), O0.a_2.h(constraints)), RangesKt.coerceIn((int) (size & 4294967295L), O0.a_2.i(constraints), O0.a_2.g(constraints)));
    }

    /**
     * Each of other's four values passes through C2.b_2.D with the bounds of its dimension from
     * constraints, and createConstraints then validates and packs the results.
     */
    public static final long clampConstraints(long constraints, long other) {
        return createConstraints(RangesKt.coerceIn(O0.a_2.j(other), O0.a_2.j(constraints), O0.a_2.h(constraints)), RangesKt.coerceIn(O0.a_2.h(other), O0.a_2.j(constraints), O0.a_2.h(constraints)), RangesKt.coerceIn(O0.a_2.i(other), O0.a_2.i(constraints), O0.a_2.g(constraints)), RangesKt.coerceIn(O0.a_2.g(other), O0.a_2.i(constraints), O0.a_2.g(constraints)));
    }

    /**
     * Passes height through C2.b_2.D with the pair from O0.a_2.i and O0.a_2.g; coerceWidth does
     * the same with the O0.a_2.j and O0.a_2.h pair.
     */
    public static final int coerceHeight(long constraints, int height) {
        return RangesKt.coerceIn(height, O0.a_2.i(constraints), O0.a_2.g(constraints));
    }

    public static final int coerceWidth(long constraints, int width) {
        return RangesKt.coerceIn(width, O0.a_2.j(constraints), O0.a_2.h(constraints));
    }

    public abstract t3.p_2 getStatus();

    /**
     * Requires data to sit at position 0 and to be backed by an array with arrayOffset 0, checked
     * through q1.b_2.c, so subclasses can index data.array() with the buffer's own offsets.
     */
    public n1.L_2 decodeBuffer(V1.a_2 inputBuffer) {
        ByteBuffer data = inputBuffer.o;
        q1.b_2.c(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0);
        return decodeBufferWith(inputBuffer, data);
    }

    /**
     * Receives the buffer that decodeBuffer has already checked; within this class it is called
     * only from there.
     */
    public abstract n1.L_2 decodeBufferWith(V1.a_2 inputBuffer, ByteBuffer data);

    public abstract I2.d_2 createReader(I2.p_2 future);

    public abstract I2.o_2 createCursor(I2.p_2 future);

    public abstract void transferState(I2.o_2 waiter, I2.o_2 next);

    public abstract void bindThread(I2.o_2 waiter, Thread thread);

    public abstract void flush();

    public abstract void readFrom(G3.h source) throws EOFException;

    public abstract boolean canMerge(I2.p_2 future, I2.d_2 expected, I2.d_2 update);

    public abstract boolean matchesKey(I2.p_2 future, Object expected, Object update);

    public abstract boolean isCompatible(I2.p_2 future, I2.o_2 expected, I2.o_2 update);

    public abstract long readVarint() throws EOFException;
}
