/*
 * Contract for a popup: isEligible decides whether it applies, and show displays it through a
 * FragmentManager.
 */
package popup

import androidx.fragment.app.FragmentManager

interface PopupRule {

  fun isEligible(): Boolean

  fun show(fragmentManager: FragmentManager)

}
