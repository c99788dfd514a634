/*
 * Graphics-layer lambda driven by a float state, with $switchCase choosing one of two effects.
 */
package app.ui;

import androidx.compose.runtime.State;




import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class GraphicsLayerAnim implements Function1 {

    public final int $switchCase;

    public final State state;

    public GraphicsLayerAnim(State state, int caseIndex) {
        this.$switchCase = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        int index = this.$switchCase;
        GraphicsLayerScope layer = (GraphicsLayerScope) arg;
        switch (index) {
            // Case 0 slides the layer left by up to 3 density units and grows it by up to 8%:
            // value 1 gives translationX of −3 times density and scale 1.08, while value 0 leaves
            // the layer unchanged.
            case 0: {
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                float shift = -(layer.getDensity() * 3);
                State state = this.state;
                layer.setTranslationX(((Number) state.getValue()).floatValue() * shift);
                layer.setScaleX(((Number) state.getValue()).floatValue() * 0.08f + 1.0f);
                layer.setScaleY(((Number) state.getValue()).floatValue() * 0.08f + 1.0f);
                return Unit.INSTANCE;
            }
            // Any other case slides the layer in from the right: value 0 offsets it by 4 density
            // units and value 1 rests it at 0, so the offset shrinks as the state rises.
            default: {
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                float shift = layer.getDensity() * 4;
                layer.setTranslationX((1.0f - ((Number) this.state.getValue()).floatValue()) * shift);
                return Unit.INSTANCE;
            }
        }
    }
}
