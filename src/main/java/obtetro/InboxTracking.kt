/*
 * Names of tracking events for the inbox, with thread events in a nested object.
 */
package obtetro

object InboxTracking {
    const val SUPER_MESSAGE = "GalbeZa"
    object ThreadTracking {
        const val THREAD_DISPLAY = "Thread_Display"
        const val THREAD_TAP = "Thread_Tap"
    }
}
