/*
 * Builds a default-importance builder for the interaction channel with a localized name and
 * description, cyan lights and a badge. Vibration is not set here, so it keeps whatever default
 * the builder has; the channel id comes from the constructor's id.
 */
package app.notification.channels

import android.app.NotificationManager
import android.content.res.Resources
import android.graphics.Color

import app.notification.NotificationChannelBuilder
import app.resources.R

class InteractionChannelFactory(
        val id: String,
        val resources: Resources
) : ChannelFactory {

    companion object {
        const val CHANNEL_ID = "channel_interaction"
    }

    override fun create(): NotificationChannelBuilder {
        return NotificationChannelBuilder(
                id,
                resources.getString(R.string.channel_interaction_name),
                NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = resources.getString(R.string.channel_interaction_description)
            lights = true
            lightColor = Color.CYAN
            showBadge = true
        }
    }

}
