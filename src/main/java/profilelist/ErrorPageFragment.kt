/*
 * Shows a design-library error page whose retry taps invoke a callback supplied through
 * setRetryCallback.
 */
package profilelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.jalvivia.android.design.ErrorPageView

class ErrorPageFragment : Fragment() {

    /**
     * The callback is read when retry is tapped, so it may be set after the view exists; while it
     * is null, retry does nothing.
     */
    private var callback: (() -> Unit)? = null

    fun setRetryCallback(callback: () -> Unit) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ErrorPageView(inflater.context)
        view.setRetryListener { callback?.invoke() }
        return view
    }
}
