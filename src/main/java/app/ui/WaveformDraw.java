/*
 * Canvas draw lambda for a mood map that plots songs with energy on the x axis and valence on the
 * y axis, with high valence at the top, over a 4 by 4 grid. Each frame reads the progress state so
 * that every dot pulses at its own phase. Songs in the selected list get larger dots, the finger
 * trail is drawn as a gradient line, and the tapped song's point gets a highlight. All positions
 * scale with the canvas size, so energy and valence are expected in 0 to 1.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.snapshots.SnapshotStateList;



import app.music.NowPlaying;
import app.music.Song;
import androidx.compose.ui.geometry.OffsetKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.util.InlineClassHelperKt;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class WaveformDraw implements Function1 {

    public final State $progress;

    public final List $points;

    public final SnapshotStateList $trail;

    public final MutableState $selected;

    public final NowPlaying $tapped;

    public final long $ring;

    public WaveformDraw(State state, List list, SnapshotStateList snapshotStateList, MutableState mutableState, NowPlaying nowPlaying, long j) {
        this.$progress = state;
        this.$points = list;
        this.$trail = snapshotStateList;
        this.$selected = mutableState;
        this.$tapped = nowPlaying;
        this.$ring = j;
    }

    @Override
    public final Object invoke(Object arg) {
        DrawScope drawScope = (DrawScope) arg;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float intPart = ((Number) this.$progress.getValue()).floatValue();
        float w = InlineClassHelperKt.unpackFloat1(UiCompat.drawSize(drawScope));
        float h = InlineClassHelperKt.unpackFloat2(UiCompat.drawSize(drawScope));
        int i = 1;
        // Only the three inner lines per axis are drawn (i = 1 to 3, at quarters), so the canvas
        // edges stay bare; on a 400 px wide canvas the vertical lines sit at 100, 200 and 300.
        while (i < 4) {
            long gridColor = ThemeColors.colorDivider;
            float fi = i;

            float gridX = fi * w / 4.0f;
            long pair1a = OffsetKt.Offset(gridX, 0.0f);
            long pair1b = OffsetKt.Offset(gridX, h);
            UiCompat.drawLineColor(drawScope, gridColor, pair1a, pair1b, 1.0f, 0);

            float gridY = fi * h / 4.0f;
            long pair2a = OffsetKt.Offset(0.0f, gridY);
            long pair2b = OffsetKt.Offset(w, gridY);
            UiCompat.drawLineColor(drawScope, gridColor, pair2a, pair2b, 1.0f, 0);

            i++;
        }
        Iterable activeSongs = (List) this.$selected.getValue();

        // Selected song ids go into a set so that each plotted song's membership check is a hash
        // lookup rather than a list scan.
        ArrayList savedPtr = new ArrayList(CollectionsKt.collectionSizeOrDefault(activeSongs, 10));
        for (Object item : activeSongs) {
            Song s = (Song) item;
            savedPtr.add(Long.valueOf(s.id));
        }
        Set idSet = CollectionsKt.toSet(savedPtr);
        for (Object item : (Iterable) this.$points) {
            Song s = (Song) item;
            long color = SongListScreenKt.songColor(s);
            Float energy = s.energy;
            // A song without energy or valence fails this check with an exception, so every entry
            // of the points list must carry both values.
            Intrinsics.checkNotNull(energy);
            float energyF = energy.floatValue();
            Float valence = s.valence;
            Intrinsics.checkNotNull(valence);
            float valF = valence.floatValue();

            float cx = energyF * w;
            float cy = (1.0f - valF) * h;
            long sId = s.id;
            // The id modulo 97 gives each song a fixed phase offset; id 200 gives 6, so that dot
            // pulses out of step with its neighbours.
            float t = sId % 97;

            float sinVal = (float) Math.sin(1.7f * intPart + t);
            // Pulse ranges from 0.1 to 1.0 as the sine swings from -1 to 1. That keeps the outer
            // halo alpha between 0.022 and 0.22 and the inner dot alpha between 0.64 and 1.0.
            float pulse = 0.55f + 0.45f * sinVal;

            boolean isActive = idSet.contains(sId);
            long offset = OffsetKt.Offset(cx, cy);

            long outerColor = UiCompat.colorCopyAlpha(color, 0.22f * pulse);
            // Radii are in density units: selected songs get a 12 and 3.6 pair, other songs 7 and
            // 2.4.
            float outerRadius = isActive ? 12.0f : 7.0f;
            float outerPixelSize = drawScope.getDensity() * outerRadius;
            UiCompat.drawCircleColor(drawScope, outerColor, outerPixelSize, offset, null);

            long innerColor = UiCompat.colorCopyAlpha(color, 0.6f + 0.4f * pulse);
            float innerRadius = isActive ? 3.6f : 2.4f;
            float innerPixelSize = drawScope.getDensity() * innerRadius;
            UiCompat.drawCircleColor(drawScope, innerColor, innerPixelSize, offset, null);
        }
        SnapshotStateList trailList = this.$trail;
        // A line needs at least two points, so a single touch point draws no trail. The gradient
        // runs from the first point to the last, so its direction follows the stroke.
        if (trailList.size() > 1) {
            Path path = AndroidPath_androidKt.Path();
            Offset startTrail = (Offset) trailList.get(0);
            path.moveTo(InlineClassHelperKt.unpackFloat1(UiCompat.offsetUnbox(startTrail)), InlineClassHelperKt.unpackFloat2(UiCompat.offsetUnbox(startTrail)));
            int len = trailList.size();
            for (int idx = 1; idx < len; ++idx) {
                Offset point = (Offset) trailList.get(idx);
                path.lineTo(InlineClassHelperKt.unpackFloat1(UiCompat.offsetUnbox(point)), InlineClassHelperKt.unpackFloat2(UiCompat.offsetUnbox(point)));
            }
            Color startColor = UiCompat.colorBox(SongListScreenKt.lowColor);
            Color endColor = UiCompat.colorBox(SongListScreenKt.highColor);
            List stops = CollectionsKt.listOf(startColor, endColor);
            Offset firstPt = (Offset) CollectionsKt.first(trailList);
            Offset lastPt = (Offset) CollectionsKt.last(trailList);
            Brush trailBrush = UiCompat.brushLinear(stops, UiCompat.offsetUnbox(firstPt), UiCompat.offsetUnbox(lastPt));
            float stroke = drawScope.getDensity() * 2.5f;
            UiCompat.drawPathBrush(drawScope, path, trailBrush, UiCompat.stroke(stroke, 1, 1));
        }

        // Find the point belonging to the tapped song, if any.
        Iterator selectIt = this.$points.iterator();
        Object item;
        while (true) {
            if (!selectIt.hasNext()) {
                item = null;
                break;
            }
            item = selectIt.next();
            Song s = (Song) item;
            NowPlaying tapped = this.$tapped;
            // With no tapped song every point is skipped and the loop ends with item set to null,
            // so nothing is highlighted.
            if (tapped == null) {
                continue;
            }
            long sId = s.id;
            Long tappedIdObj = tapped.songId;
            // A tapped entry without a song id never matches any point.
            if (tappedIdObj != null && sId == tappedIdObj.longValue()) {
                break;
            }
        }

        Song match = (Song) item;
        if (match != null) {
            Float energy = match.energy;
            Intrinsics.checkNotNull(energy);
            float energyF = energy.floatValue();
            Float valence = match.valence;
            Intrinsics.checkNotNull(valence);
            float valF = valence.floatValue();
            float cx = energyF * w;
            float invY = (1.0f - valF) * h;

            long offset = OffsetKt.Offset(cx, invY);
            Color[] layerColors = new Color[2];
            long hintColor = ColorKt.Color(1.0f, 0.9f, 0.75f, 0.95f, ColorSpaces.INSTANCE.getSrgb());
            layerColors[0] = UiCompat.colorBox(hintColor);
            layerColors[1] = UiCompat.colorBox(UiCompat.colorTransparent());

            float radius = drawScope.getDensity() * 26.0f;
            // The highlight is a 26-unit radial fade from a fixed HSL colour to transparent,
            // topped by a 4-unit dot in the ring colour.
            UiCompat.drawCircleBrush(drawScope, UiCompat.brushRadial(CollectionsKt.listOf(layerColors), offset, radius), radius, offset);

            float highlightRadius = drawScope.getDensity() * 4.0f;
            UiCompat.drawCircleColor(drawScope, this.$ring, highlightRadius, offset, null);
        }
        return Unit.INSTANCE;
    }
}
