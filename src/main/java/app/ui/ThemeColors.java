/*
 * Holds the app's fixed colour constants and one text style as statics. Each colour is built once,
 * at class load, from a packed literal through ColorKt.Color. Only five colours have getters; the rest
 * are read as fields.
 */
package app.ui;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontFamily;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly.
 */
public abstract class ThemeColors {
   public static final long colorPrimary = ColorKt.Color(4281610829L);
   public static final long colorSecondary = ColorKt.Color(4285887375L);
   public static final long colorTertiary = ColorKt.Color(4289111227L);
   public static final long colorError = ColorKt.Color(4293824362L);
   public static final long colorSurface = ColorKt.Color(4294954890L);
   public static final long colorAccent = ColorKt.Color(4287596256L);
   public static final long colorBackground = ColorKt.Color(4294374136L);
   public static final long colorOutline = ColorKt.Color(4292663546L);
   public static final long colorHighlight = ColorKt.Color(4294829782L);
   public static final long colorMuted = ColorKt.Color(4292471290L);
   public static final long colorShadow = ColorKt.Color(2365587455L);
   public static final long colorOverlay = ColorKt.Color(3657433087L);
   /**
    * This constant and colorHeart go through ColorKt.Color with an int literal; every other colour uses
    * ColorKt.Color with a long.
    */
   public static final long colorDivider = ColorKt.Color(441468556);
   public static final long colorLink = ColorKt.Color(4285319322L);
   public static final long colorBadge = ColorKt.Color(4294703349L);
   public static final long colorHeart = ColorKt.Color(439036224);
   public static final FontFamily textStyle;

   static {
      // Assigned in the static block, which runs after all the colour fields above are set in
      // declaration order.
      textStyle = FontFamily.Companion.getSerif();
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
