package notification

import android.content.Intent

/**
 * Shows an in-app notification; [target] is the screen its tap opens (none: the tap opens nothing).
 */
interface ViewDataSender {
    fun send(viewData: ViewData, target: Intent? = null)
}
