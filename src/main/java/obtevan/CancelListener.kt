/*
 * Callback contract a host implements so cancellation screens can report views, taps and the
 * chosen reason, and can ask it to navigate or close.
 */
package obtevan

import androidx.fragment.app.Fragment
import payment.cancelflow.CancellationReason

interface CancelListener {
    fun onScreenShown(screenName: String)
    fun onReasonSelected(reason: CancellationReason)
    fun onEventTracked(screenName: String, actionOnScreen: String)
    fun <T : Fragment> navigateTo(cls: Class<T>)
    fun onCancel()
}
