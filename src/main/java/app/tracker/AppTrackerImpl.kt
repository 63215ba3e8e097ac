/*
 * Sends app analytics to three sinks: tag manager events built as Bundles, the SDK tracker, and
 * the push channel's tag. Screen opens go to all three. Pageviews, generic events and user
 * properties go only to the tag manager logger, and custom dimensions go only to the SDK tracker.
 * Instances come from create, because the constructor is private.
 */
package app.tracker

import android.os.Bundle

class AppTrackerImpl private constructor(
    private val tagManagerLogger: EventTracker2,
    private val solraRenTracker: SdkTracker,
    private val userActionsLogger: PushChannel,
) : EventTracker {

    companion object {
        private const val SCREEN_NAME = "screenName"
        private const val OPEN_SCREEN_EVENT = "openScreen"
        private const val GA_EVENT = "GAevent"
        private const val EVENT_CATEGORY = "eventCategory"
        private const val EVENT_ACTION = "eventAction"
        private const val EVENT_LABEL = "eventLabel"
        private const val EVENT_VALUE = "eventValue"
        private const val NOT_SET = "_not_set_"
        private const val VIRTUAL_PAGEVIEW = "VirtualPageview"
        private const val VPV_NAME = "vpvName"

        fun create(
            tagManagerLogger: EventTracker2,
            solraRenTracker: SdkTracker,
            userActionsLogger: PushChannel
        ) = AppTrackerImpl(
            tagManagerLogger = tagManagerLogger,
            solraRenTracker = solraRenTracker,
            userActionsLogger = userActionsLogger
        )
    }

    override fun clear() {
    }

    override fun trackVirtualPageview(virtualPageName: String) {
        logTagManagerEvent(VIRTUAL_PAGEVIEW) {
            putString(VPV_NAME, virtualPageName)
        }
    }

    override fun reportEvent(category: String?, action: String?, label: String?) {
        logTagManagerEvent(GA_EVENT) {
            // A null category, action or label is sent as the NOT_SET marker, so all three keys
            // are always present in the Bundle.
            putString(EVENT_CATEGORY, category ?: NOT_SET)
            putString(EVENT_ACTION, action ?: NOT_SET)
            putString(EVENT_LABEL, label ?: NOT_SET)
        }
    }

    override fun reportEventWithValue(category: String?, action: String?, label: String?, value: Long?) {
        logTagManagerEvent(GA_EVENT) {
            putString(EVENT_CATEGORY, category ?: NOT_SET)
            putString(EVENT_ACTION, action ?: NOT_SET)
            putString(EVENT_LABEL, label ?: NOT_SET)
            // The value key is added only when value is non-null, unlike the string keys above.
            value?.let { putLong(EVENT_VALUE, it) }
    }


    }

    override fun setUserProperties(map: Map<String, String>) {
        map.forEach {
            tagManagerLogger.setUserProperty(it.key, it.value)
        }
        // The loop above has already sent user_id as an ordinary property; this line also sets it
        // as the user id.
        if (map.containsKey("user_id")) {
            tagManagerLogger.setUserId(map["user_id"] as String)
        }
    }

    override fun openScreen(name: String?) {
        // Null or empty names return here, so none of the three trackers is given a blank screen
        // name.
        if (name.isNullOrEmpty()) return

        logTagManagerEvent(OPEN_SCREEN_EVENT) {
            putString(SCREEN_NAME, name)
        }
        solraRenTracker.trackEvent(name)
        userActionsLogger.setTag(name)
    }

    override fun setCustomDimension(name: String, value: String) {
        solraRenTracker.setUserProperty(name, value)
    }

    fun orNotSet(value: String?): String = value ?: NOT_SET

    /**
     * Builds a fresh Bundle, lets the caller fill it through the receiver lambda, then logs it
     * under eventName.
     */
    private fun logTagManagerEvent(eventName: String, config: Bundle.() -> Unit) {
        tagManagerLogger.logEvent(eventName, Bundle().apply(config))
    }
}
