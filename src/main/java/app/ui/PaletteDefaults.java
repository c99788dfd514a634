/*
 * Holds the fallback MoodPalette, built once from four fixed theme colours.
 */
package app.ui;

public abstract class PaletteDefaults {

    public static final MoodPalette defaultPalette = new MoodPalette(
            ThemeColors.colorOutline,
            ThemeColors.colorHighlight,
            ThemeColors.colorMuted,
            ThemeColors.colorError);
}
