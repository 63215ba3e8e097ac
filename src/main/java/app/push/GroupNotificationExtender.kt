/*
 * Extends the Airship notification provider so that each push notification it builds is assigned
 * to a group computed from its message. The platform can then bundle pushes that share a group
 * under one summary.
 */
package app.push

import android.content.Context
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.push.notifications.AirshipNotificationProvider
import com.urbanairship.push.notifications.NotificationArguments
import androidx.annotation.WorkerThread
import androidx.core.app.NotificationCompat
import pushnotification.groupName

class GroupNotificationExtender(
    context: Context,
    configOptions: AirshipConfigOptions) : AirshipNotificationProvider(context, configOptions) {
    @WorkerThread
    override fun onExtendBuilder(context: Context, builder: NotificationCompat.Builder, arguments: NotificationArguments): NotificationCompat.Builder {
        // The base provider's extension runs first, and the group is then set on the builder it
        // returns.
        val extendedBuilder = super.onExtendBuilder(context, builder, arguments)
        val message = arguments.message
        extendedBuilder.setGroup(groupName(message))
        return extendedBuilder
    }
}
