/*
 * Draws the content, then lays a gradient over it that is transparent at both ends and opaque
 * between them. Each fade length is scaled by scope.R and turned into a fraction of the extent
 * read from scope.k.b().
 */
package app.ui;

public final class FadeEdgeDrawer implements a3.c_2 {
   public final float fadeStart;
   public final float fadeEnd;

   public FadeEdgeDrawer(float fadeStart, float fadeEnd) {
      this.fadeStart = fadeStart;
      this.fadeEnd = fadeEnd;
   }

   @Override
   public final Object a(Object value) {
      t0.G_2 scope = (t0.G_2)value;
      b3.i_2.e(scope, "$this$drawWithContent");
      scope.c();
      float extent = b0.f_2.b(scope.k.b());
      // A zero or negative extent skips the gradient, which also avoids dividing by zero. Both
      // fractions have bounds 0 and 0.5, so start never passes 1 - end and the stops stay in
      // order. For example, an extent of 200 and a scaled fadeStart of 30 give a stop at 0.15.
      if(!(extent <= 0.0F)) {
         float start = C2.b_2.C(scope.R(this.fadeStart) / extent, 0.0F, 0.5F);
         float end = C2.b_2.C(scope.R(this.fadeEnd) / extent, 0.0F, 0.5F);
         // Transparent at both edges, opaque in between.
         O2.g_2[] stops = new O2.g_2[]{new O2.g_2(Float.valueOf(0.0F), new c0.t_2(c0.t_2.f)), new O2.g_2(Float.valueOf(start), new c0.t_2(c0.t_2.b)), new O2.g_2(Float.valueOf(1.0F - end), new c0.t_2(c0.t_2.b)), new O2.g_2(Float.valueOf(1.0F), new c0.t_2(c0.t_2.f))};
         e0.d_2.p(scope, B1.C_2.Q(stops), 0L, 0L, 0.0F, null, 6, 62);
      }

      return O2.n_2.a;
   }
}
