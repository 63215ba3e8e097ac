/*
 * Calls onExtendedMode once, when a GridLayoutManager list shows the threshold position. setMode
 * sets the threshold and a mode key; a new key resets the listener and calls onResetMode. Other
 * layout managers are ignored.
 */
package app.scroll

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ExtendedModeScrollListener(private val onExtendedMode: () -> Unit, private val onResetMode: () -> Unit) : RecyclerView.OnScrollListener() {

    private var threshold: Int? = null
    private var modeKey: String? = null
    private var extendedMode = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        val layoutManager = recyclerView.layoutManager
        // Once extended, the listener stays inert until setMode is called with a different key.
        if (extendedMode) return

        val localThreshold = threshold
        // Nothing fires before setMode has stored a threshold.
        if (localThreshold == null) return

        when (layoutManager) {
            is GridLayoutManager -> {
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // For example, with a threshold of 20, the callback fires as soon as position 20
                // is the last visible one, or any later position is.
                if (lastVisibleItemPosition >= localThreshold) {
                    extendedMode = true
                    onExtendedMode()
                }
            }
        }
    }

    fun setMode(threshold: Int?, modeKey: String?) {
        // A null argument is ignored, and the previous threshold and key are kept.
        if (threshold == null || modeKey == null) return

        // Calling again with the same key does nothing, even if the threshold has changed, so the
        // old threshold stays in force.
        if (this.modeKey != modeKey) {
            this.threshold = threshold
            this.modeKey = modeKey
            extendedMode = false
            onResetMode()
        }
    }

}
