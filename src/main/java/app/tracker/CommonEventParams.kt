package app.tracker

import java.util.Locale

/**
 * Key for platform parameter.
 */
private const val PAGE_PLATFORM_KEY = "page_platform"

/**
 * Value for the platform parameter.
 */
private const val PLATFORM_ANDROID = "ANDROID"

/**
 * Key for country parameter.
 */
private const val PAGE_COUNTRY_KEY = "page_country"

/**
 * Key for language parameter.
 */
private const val PAGE_LANG_KEY = "page_lang"

/**
 * Key for client id parameter.
 */
private const val CLIENT_ID_KEY = "clientId"

/**
 * Key for user accessibility.
 */
private const val USER_ACCESSIBILITY_KEY = "user_accessibility"

/**
 * Sets common parameters for tracking events in the application.
 *
 * @receiver The tracker to which common parameters will be applied.
 * @param appId The application ID.
 * @param accessibilityEnabled The current state of accessibility settings.
 */
fun EventTracker.applyCommonParams(appId: String, accessibilityEnabled: Boolean) {
    // Country and language are read from the default locale at call time, not from any injected
    // locale. For example, an en_US default gives country "US" and language "en".
    val country = Locale.getDefault().country
    val language = Locale.getDefault().language
    // The flag is sent as "YES" or "NO" rather than as a boolean.
    val accessibility = if (accessibilityEnabled) "YES" else "NO"
    setUserProperties(
        mapOf(
            PAGE_PLATFORM_KEY to PLATFORM_ANDROID,
            PAGE_COUNTRY_KEY to country,
            PAGE_LANG_KEY to language,
            CLIENT_ID_KEY to appId,
            USER_ACCESSIBILITY_KEY to accessibility
        )
    )
}
