/*
 * Holds string event keys grouped by area: landing-page actions, the home landing event, and
 * errors for a missing link or a missing browser.
 */
package auth.landing

object LandingEvents {
    object LandingPageEvents {
        const val privacyPolicy = "privacy_policy"
        const val landingLogin = "landing_login"
        const val regformStart = "landing_regform_start"
    }

    object HomeEvents {
        const val landing = "landing"
    }

    object LinkErrorEvents {
        const val missingLink = "missing_link"
        const val missingBrowser = "missing_browser"
    }
}
