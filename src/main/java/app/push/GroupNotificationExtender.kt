package app.push

import android.content.Context
import com.urbanairship.AirshipConfigOptions
import cs.b_2
import cs.g_2
import androidx.annotation.WorkerThread
import y5.w0_2

class GroupNotificationExtender(
    context: Context,
    configOptions: AirshipConfigOptions) : b_2(context, configOptions) {
    /**
     * Runs the base extension first, then puts the notification in the message's push group.
     */
    @WorkerThread
    override fun l(context: Context, builder: w0_2.g_2, arguments: g_2): w0_2.g_2 {
        val extendedBuilder = super.l(context, builder, arguments)
        val message = arguments.a()
        // The group name must match the one GroupNotification posts under, or the two are not
        // grouped together.
        extendedBuilder.Z(PushGroups.groupName(message))
        return extendedBuilder
    }
}
