/*
 * Holds the app's fixed colour constants and one text style as statics. Each colour is built once,
 * at class load, from a packed literal through c0.o_2. Only five colours have getters; the rest
 * are read as fields.
 */
package app.ui;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly.
 */
public abstract class ThemeColors {
   public static final long colorPrimary = c0.o_2.d(4281610829L);
   public static final long colorSecondary = c0.o_2.d(4285887375L);
   public static final long colorTertiary = c0.o_2.d(4289111227L);
   public static final long colorError = c0.o_2.d(4293824362L);
   public static final long colorSurface = c0.o_2.d(4294954890L);
   public static final long colorAccent = c0.o_2.d(4287596256L);
   public static final long colorBackground = c0.o_2.d(4294374136L);
   public static final long colorOutline = c0.o_2.d(4292663546L);
   public static final long colorHighlight = c0.o_2.d(4294829782L);
   public static final long colorMuted = c0.o_2.d(4292471290L);
   public static final long colorShadow = c0.o_2.d(2365587455L);
   public static final long colorOverlay = c0.o_2.d(3657433087L);
   /**
    * This constant and colorHeart go through c0.o_2.c with an int literal; every other colour uses
    * c0.o_2.d with a long.
    */
   public static final long colorDivider = c0.o_2.c(441468556);
   public static final long colorLink = c0.o_2.d(4285319322L);
   public static final long colorBadge = c0.o_2.d(4294703349L);
   public static final long colorHeart = c0.o_2.c(439036224);
   public static final H0.m_2 textStyle;

   static {
      // Assigned in the static block, which runs after all the colour fields above are set in
      // declaration order.
      textStyle = H0.q_2.c;
   }

   public static long getColorPrimary() {
      return colorPrimary;
   }

   public static long getColorSecondary() {
      return colorSecondary;
   }

   public static long getColorTertiary() {
      return colorTertiary;
   }

   public static long getColorAccent() {
      return colorAccent;
   }

   public static long getColorError() {
      return colorError;
   }
}
