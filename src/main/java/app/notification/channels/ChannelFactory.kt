/*
 * Declares one method that builds a notification channel builder.
 */
package app.notification.channels

import app.notification.NotificationChannelBuilder

interface ChannelFactory {

    fun create(): NotificationChannelBuilder

}
