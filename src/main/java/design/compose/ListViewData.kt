/*
 * Describes one list row: a required title, plus an optional drawable icon, an optional subtitle
 * with a highlight flag, and a trailing action that is a switch, a badge count or nothing.
 */
package design.compose

import androidx.annotation.DrawableRes

data class ListViewData(
  val title: String,
  @DrawableRes val iconId: Int? = null,
  val subtitle: Subtitle? = null,
  val action: Action? = null,
) {
  data class Subtitle(
    val text: String,
    val highlight: Boolean = false,
  )

  sealed class Action {
    object NoAction : Action()

    data class Switch(val checked: Boolean = false, val onValueChange: (Boolean) -> Unit = {}) : Action()

    data class Badge(val count: Int) : Action()
  }
}
