/*
 * Builds a low-importance builder for the promotion channel with a localized name and description
 * and no badge; lights, colour and vibration are left unset. The TargetApi annotation on create
 * marks it for Android O, which silences lint's API-level checks there.
 */
package app.notification.channels

import android.annotation.TargetApi
import android.app.NotificationManager
import android.content.res.Resources
import android.os.Build

import app.notification.NotificationChannelBuilder
import app.resources.R

class PromotionChannelFactory(
    val id: String,
    val resources: Resources
) : ChannelFactory {

    companion object {
        const val CHANNEL_ID = "channel_promotion"
    }

    @TargetApi(Build.VERSION_CODES.O)
    override fun create(): NotificationChannelBuilder {
        return NotificationChannelBuilder(
            id,
            resources.getString(R.string.channel_promotion_name), NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = resources.getString(R.string.channel_promotion_description)
            showBadge = false
        }
    }
}
