/*
 * Holds the string keys for splash screen settings: version, background color, scale type,
 * transformation matrix and fade-out duration. They are plain constants with no lookup logic.
 */
package app.splash;

public final class SplashScreenKeys {
    public static final String VERSION_KEY = "androidx.browser.trusted.KEY_SPLASH_SCREEN_VERSION";
    public static final String BACKGROUND_COLOR_KEY =
            "androidx.browser.trusted.trusted.KEY_SPLASH_SCREEN_BACKGROUND_COLOR";
    public static final String SCALE_TYPE_KEY = "androidx.browser.trusted.KEY_SPLASH_SCREEN_SCALE_TYPE";
    public static final String TRANSFORMATION_MATRIX_KEY =
            "androidx.browser.trusted.KEY_SPLASH_SCREEN_TRANSFORMATION_MATRIX";
    public static final String FADE_OUT_DURATION_KEY =
            "androidx.browser.trusted.KEY_SPLASH_SCREEN_FADE_OUT_DURATION";
}
