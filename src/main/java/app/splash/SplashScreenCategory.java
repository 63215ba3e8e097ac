/*
 * Holds the intent category string that marks trusted web activity splash screen support.
 */
package app.splash;

public final class SplashScreenCategory {
    public static final String CATEGORY = "androidx.browser.trusted.category.TrustedWebActivitySplashScreensV1";
}
