package snackbar

import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

/**
 * Keeps the snackbar off the screen's edges, so it floats above the list it reports on.
 */
fun Snackbar.applyMargins(): Snackbar = apply {
    val margin = (MARGIN_DP * view.resources.displayMetrics.density).toInt()
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(margin, margin, margin, margin)
        view.layoutParams = it
    }
}

private const val MARGIN_DP = 16
