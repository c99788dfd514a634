package android.support.v4.media.session;

/**
 * The app's own composables that the obfuscated build kept in the grab-bag callers reach as
 * {@code android.support.v4.media.session.b_2}: the settings screen with its rows and sections, the
 * song-generation and hum-recognition sheets, the pill button and the remembered cover image.
 */
public final class SettingsScreens {

    // The generation and hum sheets and the pill button (Step 9).

    // The settings screen, its rows and sections, and the cover image (Step 11).
}
