/*
 * Base for the screens of a cancellation flow. Each screen builds its binding through the inflater
 * lambda that it passes up to HashBindingFragment. When attached, it takes its parent fragment as
 * the CancelListener, and every time it starts it reports its screenName to that listener.
 * onAttach must run before onStart or any click handler, because listener is lateinit.
 */
package obtevan

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.fragment.HashBindingFragment
import app.fragment.util.FragmentUtils
import payment.cancelflow.CancellationReason

abstract class BaseCancelFragment<VB : ViewBinding>(
    viewBindingProvider: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : HashBindingFragment<VB>(viewBindingProvider), LogContext {

    override lateinit var listener: CancelListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // Only the parent fragment is checked, never the activity, so a screen hosted without such
        // a parent fails at attach time.
        if (parent is CancelListener) {
            listener = parent
        } else {
            throw IllegalArgumentException("Parent fragment should implement ${CancelListener::class.java.simpleName}")
        }
    }

    override fun onStart() {
        super.onStart()
        // The screen-shown report is skipped while the fragment has no host activity.
        if (activity != null) {
            listener.onScreenShown(screenName)
        }
    }

    /**
     * Falls back to OTHER whenever the lookup under this key returns null.
     */
    val cancelReason: CancellationReason
        get() = FragmentUtils.getParcelable(
            arguments,
            "ARG_AR_CANCEL_REASON",
            CancellationReason::class.java
        ) ?: CancellationReason.OTHER

}
