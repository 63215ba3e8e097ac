package net.jalvivia.android.login.ui

import android.view.View

/**
 * Shows the view when display is true, else removes it from the layout.
 */
internal fun View.display(display: Boolean) {
    visibility = if (display) View.VISIBLE else View.GONE
}
