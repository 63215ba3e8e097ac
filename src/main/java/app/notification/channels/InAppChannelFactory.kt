/*
 * Builds a high-importance builder for the in-app channel with a localized name and description,
 * blue lights, vibration and a badge. The channel id comes from the constructor's id, not
 * CHANNEL_ID; ChannelFactoryProvider passes the matching constant.
 */
package app.notification.channels

import android.app.NotificationManager
import android.content.res.Resources
import android.graphics.Color

import app.notification.NotificationChannelBuilder
import app.resources.R

class InAppChannelFactory(
    val id: String,
    val resources: Resources
) : ChannelFactory {

    companion object {
        const val CHANNEL_ID = "channel_inapp"
    }

    override fun create(): NotificationChannelBuilder {
        return NotificationChannelBuilder(
            id,
            resources.getString(R.string.channel_inapp_name), NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = resources.getString(R.string.channel_inapp_description)
            lights = true
            lightColor = Color.BLUE
            vibration = true
            showBadge = true
        }
    }

}
