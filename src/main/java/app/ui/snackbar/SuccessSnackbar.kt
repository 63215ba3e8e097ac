package app.ui.snackbar

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.google.android.material.snackbar.Snackbar

/**
 * A long snackbar telling of a sent message, at the bottom of [parent], with the member's
 * placeholder at its start; the picture at [image] is not fetched.
 */
class SuccessSnackbar(
    private val parent: ViewGroup,
    private val image: String,
    @DrawableRes private val placeholder: Int,
    private val message: String
) {
    fun show() {
        val snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG)
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            ?.setCompoundDrawablesRelativeWithIntrinsicBounds(placeholder, 0, 0, 0)
        snackbar.show()
    }
}
