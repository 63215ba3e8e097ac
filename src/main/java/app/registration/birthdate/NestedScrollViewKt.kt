/*
 * Smoothly scrolls down by the full height of the first child.
 */
package app.registration.birthdate

import androidx.core.widget.NestedScrollView

fun NestedScrollView.scrollToBottom() {
    smoothScrollTo(0, getChildAt(0).height)
}
