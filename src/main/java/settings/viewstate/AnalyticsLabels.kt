/*
 * Holds constant analytics label strings, grouped into nested objects by kind of label.
 */
package settings.viewstate

object AnalyticsLabels {
    object Tap {
        const val TAP = "tap"
    }

    object Preferences {
        const val PREFERENCES = "Preferences"
    }

    object SuspendMyAccount {
        const val SUSPEND_MY_ACCOUNT = "SuspendMyAccount"
    }
}
