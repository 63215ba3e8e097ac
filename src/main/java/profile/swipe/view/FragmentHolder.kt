/*
 * Pairs a fragment with a string tag in an immutable value object.
 */
package profile.swipe.view

import androidx.fragment.app.Fragment

internal data class FragmentHolder(
    val fragment: Fragment,
    val tag: String,
)
