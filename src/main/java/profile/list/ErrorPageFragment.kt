/*
 * Shows an ErrorPageView whose retry button runs a callback that the host supplies after creating
 * the fragment.
 */
package profile.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.jalvivia.android.design.ErrorPageView

class ErrorPageFragment : Fragment() {

    /**
     * The callback is read when retry is tapped, so it can be set after the view exists. Until it
     * is set, a tap does nothing.
     */
    private var callback: (() -> Unit)? = null

    fun setRetryCallback(callback: () -> Unit) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ErrorPageView(inflater.context).apply {
            setRetryListener { callback?.invoke() }
        }
    }

}
