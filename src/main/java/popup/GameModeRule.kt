/*
 * Popup rule that is eligible only for the two listed mode values (a null mode is not) and whose
 * show does nothing.
 */
package popup

import androidx.fragment.app.FragmentManager

class GameModeRule(private val mode: String?) : PopupRule {

  override fun isEligible() = mode in listOf("nothing", "brarevex")

  override fun show(fragmentManager: FragmentManager) { }
}
