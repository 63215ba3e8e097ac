/*
 * Feeds previews six ColorRole values in a fixed order, so each preview renders once per role.
 */
package design.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class VariantsProvider : PreviewParameterProvider<ColorRole> {
  override val values: Sequence<ColorRole>
    get() = sequenceOf(
      ColorRole.CORE,
      ColorRole.PAYMENT,
      ColorRole.NRC,
      ColorRole.NEUTRAL,
      ColorRole.SUCCESS,
      ColorRole.ERROR,
    )
}
