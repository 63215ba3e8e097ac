package app.push

import `as`.d_2
import `as`.e_2
import `as`.g_2
import timber.log.Timber

object LoggingNotificationListener : g_2 {
    override fun a(notificationInfo: e_2): Boolean {
        Timber.tag("Push").i("opened:${notificationInfo.c()}")
        notificationInfo.logExtras()
        // Returning false leaves handling of the open to the default behaviour; this listener only
        // logs.
        return false
    }

    override fun b(notificationInfo: e_2, actionButtonInfo: d_2) {
        Timber.tag("Push").i("bg_action:${notificationInfo.c()}")
        notificationInfo.logExtras()
    }

    override fun c(notificationInfo: e_2) {
        Timber.tag("Push").i("posted:${notificationInfo.c()}")
        notificationInfo.logExtras()
    }

    override fun d(notificationInfo: e_2, actionButtonInfo: d_2): Boolean {
        Timber.tag("Push").i("fg_action:${notificationInfo.c()}")
        notificationInfo.logExtras()
        // Returning false leaves the foreground action to the default handling.
        return false
    }

    override fun e(notificationInfo: e_2 ) {
        Timber.tag("Push").i("dismissed:${notificationInfo.c()}")
        notificationInfo.logExtras()
    }

    /**
     * Logs every extra, one line per key; when keySet() is null nothing is logged.
     */
    fun e_2.logExtras() {
        b().w().keySet()?.forEach { key ->
            Timber.tag("Push").d("$key: ${b().w().get(key)}")
        }
    }
}
