/*
 * Holds analytics event-name strings, with each nested object carrying one EVENT_NAME constant.
 */
package draleno

internal object MeTapAnalytics {

    object DraleNoTap {
        const val EVENT_NAME = "me_boost_tap"
    }

    object MeTap {
        const val EVENT_NAME = "me_tap"
    }
}
