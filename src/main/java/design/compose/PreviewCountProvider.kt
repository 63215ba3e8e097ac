/*
 * Feeds previews four counts, from zero up to ten million.
 */
package design.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class PreviewCountProvider : PreviewParameterProvider<Int> {
    override val values: Sequence<Int> =
        sequenceOf(0, 1, 12, 10_000_000)
}
