/*
 * Applies two state values inside a graphics-layer block: the current scale value is passed to
 * both setScaleX and setScaleY, and the alpha value to setAlpha, with each state read at call time.
 */
package app.ui;

import androidx.compose.runtime.State;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerBlock2 implements Function1 {
    public final State scale;
    public final State alpha;

    public GraphicsLayerBlock2(State state, State state2) {
        this.scale = state;
        this.alpha = state2;
    }

    @Override
    public final Object invoke(Object obj) {
        State state = this.scale;
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        float floatValue = ((Number) state.getValue()).floatValue();
        graphicsLayerScope.setScaleX(floatValue);
        graphicsLayerScope.setScaleY(((Number) state.getValue()).floatValue());
        graphicsLayerScope.setAlpha(((Number) this.alpha.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
