/*
 * Supplies preview parameters: the default palette from createColors followed by five copies, each
 * of which swaps only the primary and primaryVariant pair.
 */
package design.compose

import androidx.compose.material.Colors
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class ColorsProvider : PreviewParameterProvider<Colors> {
  override val values: Sequence<Colors>
    get() {
      val colors = createColors()
      return sequenceOf(
        colors,
        colors.withNeutral(),
        colors.withOnBackground(),
        colors.withOnPrimary(),
        colors.withSuccess(),
        colors.withError(),
      )
    }
}
