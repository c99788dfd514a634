/*
 * Applies one of two adjustments to the receiver, both read from progress.getValue(). Kind 0 passes the
 * value through RangesKt.coerceIn with bounds 0 and 1 to setAlpha. Every other kind passes 72 times getDensity() times the
 * remaining progress to setTranslationY, and the same factor to setScaleX and setScaleY.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerBlock implements Function1 {
    public final int kind;
    public final Animatable progress;

    public GraphicsLayerBlock(Animatable progress, int kind) {
        this.kind = kind;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                graphicsLayer.setAlpha(RangesKt.coerceIn(((Number) progress.getValue()).floatValue(), 0.0f, 1.0f));
                break;
            default:
                graphicsLayer = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                float remainingProgress = 1.0f - ((Number) progress.getValue()).floatValue();
                graphicsLayer.setTranslationY(graphicsLayer.getDensity() * 72 * remainingProgress);
                // The factor runs from 0.96 at progress 0 to 1.0 at progress 1. For example,
                // progress 0.5 gives 0.98, and setTranslationY gets 36 times getDensity().
                float scale = (((Number) progress.getValue()).floatValue() * 0.04f) + 0.96f;
                graphicsLayer.setScaleX(scale);
                graphicsLayer.setScaleY(scale);
        }
        return Unit.INSTANCE;
    }
}
