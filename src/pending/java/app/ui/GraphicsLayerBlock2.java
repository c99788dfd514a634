/*
 * Applies two state values inside a graphics-layer block: the current scale value is passed to
 * both n and r, and the alpha value to c, with each state read at call time.
 */
package app.ui;

public final class GraphicsLayerBlock2 implements a3.c_2 {
    public final J.Y0_2 scale;
    public final J.Y0_2 alpha;

    public GraphicsLayerBlock2(J.Y0_2 state, J.Y0_2 state2) {
        this.scale = state;
        this.alpha = state2;
    }

    @Override
    public final Object a(Object obj) {
        J.Y0_2 state = this.scale;
        c0.K_2 graphicsLayerScope = (c0.K_2) obj;
        b3.i_2.e(graphicsLayerScope, "$this$graphicsLayer");
        float floatValue = ((Number) state.getValue()).floatValue();
        graphicsLayerScope.n(floatValue);
        graphicsLayerScope.r(((Number) state.getValue()).floatValue());
        graphicsLayerScope.c(((Number) this.alpha.getValue()).floatValue());
        return O2.n_2.a;
    }
}
