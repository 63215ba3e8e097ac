/*
 * Runs Initializer and configures the Facebook SDK, with auto-init off and app-event and request
 * logging on, before CoreApplication's startup sequence.
 */
package net.jalvivia.android.app

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import bootstrap.Initializer

open class ExternalApplication : CoreApplication() {

    override fun onCreate() {
        Initializer.initialize(this)
        FacebookSdk.setAutoInitEnabled(false)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS)
        super.onCreate()
    }
}
