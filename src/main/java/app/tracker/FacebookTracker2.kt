/*
 * Sends three fixed app events to the Facebook SDK, each tagged with the app id and version code
 * given at construction. The logger is built on first use from the stored context and application
 * id, then reused. setConsent switches the SDK's automatic event logging and advertiser id
 * collection.
 */
package app.tracker

import android.content.Context
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import java.util.function.Supplier

class FacebookTracker2(
    context: Context?,
    applicationId: String?,
    private val appId: String,
    private val versionCode: String
) : FacebookTracker {

    companion object {
        private fun createLogger(
            context: Context?, applicationId: String?
        ): AppEventsLogger {
            // The context must be non-null by the time the first event is logged, or this throws.
            return AppEventsLogger.newLogger(context!!, applicationId)
        }

        private const val APP_ID_KEY = "appId"
        private const val VERSION_CODE_KEY = "versionCode"
    }

    private val loggerProvider: Supplier<AppEventsLogger> = Supplier { createLogger(context, applicationId) }
    private var logger: AppEventsLogger? = null

    override fun setConsent(consent: Boolean?) {
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        // Only an explicit true enables these; false and null both disable them.
        FacebookSdk.setAutoLogAppEventsEnabled(consent == true)
        FacebookSdk.setAdvertiserIDCollectionEnabled(consent == true)
    }

    override fun pushEventRegistrationCompleted() {
        logEvent("fb_mobile_complete_registration")
    }

    override fun pushEventPurchase() {
        logEvent("fb_mobile_purchase")
    }

    override fun pushEventAppActivated() {
        logEvent("fb_mobile_activate_app")
    }

    private fun getLogger(): AppEventsLogger? {
        if (logger == null) {
            logger = loggerProvider.get()
        }
        return logger
    }

    private fun logEvent(eventName: String) {
        val parameters = Bundle()
        // Every event carries both keys, so the payload always has the same shape.
        parameters.putString(APP_ID_KEY, appId)
        parameters.putString(VERSION_CODE_KEY, versionCode)
        getLogger()!!.logEvent(eventName, parameters)
    }

}
