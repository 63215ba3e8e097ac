/*
 * Configures Airship once it is ready. It registers the notification channels, installs one
 * composite notification listener, and sets GroupNotificationExtender as the notification
 * provider. The nested provider objects hold off their ServiceLocator lookups until the listeners
 * invoke them, so dependencies are resolved at use time rather than during this setup.
 */
package net.jalvivia.android.app.push

import android.content.Context
import app.notification.channels.ChannelFactoryProvider
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import locator.ServiceLocator
import app.navigation.AppRouter
import pushevents.ClockWrapper
import pushevents.EventHandler
import app.push.GroupNotificationExtender
import app.push.LoggingNotificationListener
import pushnotification.ModerationListener
import pushnotification.NotificationListeners
import app.tracker.EventTracker
import java.time.Clock

/**
 * Autopilot wiring for Urban Airship.
 */
class MyAutoPilot : Autopilot() {

    override fun onAirshipReady(airship: UAirship) {
        super.onAirshipReady(airship)

        // Get the application Context.
        val context = UAirship.getApplicationContext()

        setupChannels(airship, context)
        setupListeners(airship, context)
        airship.pushManager.setNotificationProvider(GroupNotificationExtender(context, airship.airshipConfigOptions))
    }

    private fun setupChannels(airship: UAirship, context: Context) {
        // Any channel whose factory lookup returns null is dropped by filterNotNull, so only the
        // channels that resolve get registered.
        ChannelFactoryProvider(context.resources).run {
            listOf(
                this.getChannelFactory("channel_message")?.create(),
                this.getChannelFactory("channel_interaction")?.create(),
                this.getChannelFactory("channel_promotion")?.create(),
                this.getChannelFactory("channel_inapp")?.create()
            ).filterNotNull().forEach {
                airship.pushManager.notificationChannelRegistry.createNotificationChannel(it)
            }
        }
    }

    private fun setupListeners(airship: UAirship, context: Context) {
        // Airship accepts one notification listener, so the three listeners are wrapped in
        // NotificationListeners.
        airship.pushManager.setNotificationListener(
            NotificationListeners(
                listOf(
                    LoggingNotificationListener,
                    GroupNotificationListener(context, RouterProvider),
                    ModerationListener(ModerationServiceProvider, EventHandlerProvider)
                )
            )
        )
    }

    /**
     * Each invocation asks ServiceLocator again, so GroupNotificationListener receives the router
     * as it is when each notification is posted.
     */
    object RouterProvider : () -> AppRouter {
        override fun invoke(): AppRouter {
            val servicesResolver = ServiceLocator
            return servicesResolver.get(AppRouter::class.java)
        }
    }

    object ModerationServiceProvider : () -> EventTracker {
        override fun invoke(): EventTracker {
            val servicesResolver = ServiceLocator
            return servicesResolver.get(EventTracker::class.java)
        }
    }

    /**
     * Builds a new EventHandler on every call, with the located Clock wrapped in ClockWrapper and
     * errors reported through Timber.
     */
    object EventHandlerProvider : () -> EventHandler {
        override fun invoke(): EventHandler {
            val servicesResolver = ServiceLocator
            return EventHandler(
                servicesResolver.get(EventTracker::class.java),
                ClockWrapper(servicesResolver.get(Clock::class.java)),
                timber.log.Timber.Forest::e
            )
        }
    }
}
