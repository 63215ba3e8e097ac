/*
 * Builds a high-importance builder for the message channel with a localized name and description,
 * blue lights, vibration and a badge, the same settings as the in-app channel.
 * ChannelFactoryProvider passes CHANNEL_ID as the id that create uses.
 */
package app.notification.channels

import android.app.NotificationManager
import android.content.res.Resources
import android.graphics.Color

import app.notification.NotificationChannelBuilder
import app.resources.R

class MessageChannelFactory(
        val id: String,
        val resources: Resources
) : ChannelFactory {

    companion object {
        const val CHANNEL_ID = "channel_message"
    }

    override fun create(): NotificationChannelBuilder {
        return NotificationChannelBuilder(
                id,
                resources.getString(R.string.channel_message_name), NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = resources.getString(R.string.channel_message_description)
            lights = true
            lightColor = Color.BLUE
            vibration = true
            showBadge = true
        }
    }

}
