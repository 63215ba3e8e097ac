/*
 * Clears the stored notification entries of the group named in the intent's extra when this
 * broadcast arrives; an intent without that extra is ignored.
 */
package net.jalvivia.android.app.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DeleteGroupNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val groupName = intent.getStringExtra("notifications_group_name")
        if (null != groupName) {
            NotificationStore.create(groupName, context).clear()
        }
    }
}
