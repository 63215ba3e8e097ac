/*
 * Lays out children in one horizontal row where each child slides under its left neighbour by the
 * fraction of its own width given by overlap. A single measure policy does the whole job. It
 * measures every child, derives the row size from their widths and heights, then places each child
 * at an x offset that advances by the same shortened width used in the size sum. The private
 * previews show the row with one to four heart icons at half overlap.
 */
package design.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.tooling.preview.Preview
import kotlin.math.max

@Composable
fun StackRow(
    modifier: Modifier = Modifier,
    overlap: Float = 0f,
    content:
        @Composable()
        () -> Unit
) {
  // Each child is measured with the row's own constraints unchanged, so any child may be as wide
  // as the row allows.
  Layout(
      content = content,
      modifier = modifier,
      measurePolicy =
          MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            // Every item but the last only takes (1 - overlap) of its width; the last one is shown whole.
            val totalWidth =
                if (placeables.isEmpty()) {
                  0
                } else {
                  // The sum starts from the last item's full width and adds each earlier item's
                  // shortened width, truncated to an integer; for three 40-pixel items at overlap
                  // 0.5 this gives 40 + 20 + 20 = 80.
                  placeables.dropLast(1).fold(placeables.last().width) { acc, it ->
                    acc + ((1f - overlap) * it.width).toInt()
                  }
                }
            // The row never reports a width below the minimum its parent requires.
            val width: Int = max(totalWidth, constraints.minWidth)
            // Height is the tallest child, falling back to 0 with no children, and raised to the
            // parent's minimum height.
            val height: Int = max(placeables.maxOfOrNull { it.height } ?: 0, constraints.minHeight)
            layout(width, height) {
              var _x = 0
              // Earlier items get a higher z-index, so they are drawn above the following ones.
              placeables.forEachIndexed { index, placeable ->
                placeable.place(_x, 0, -index.toFloat())
                // Advances by the same truncated step used in the width sum, so in the 40-pixel
                // example items start at 0, 20 and 40 and the last ends exactly at 80.
                _x += ((1f - overlap) * placeable.width).toInt()
              }
            }
          })
}

@Preview("Zero")
@Composable
private fun ShowZero() {
  // With a single child the row is exactly that icon's width, since the fold has nothing to add.
  StackRow(overlap = 0.5f) {
    LocalIcon(icon = LocalIcons.Heart, style = LocalIcons.heartRed.circlePrimary(), "Heart")
  }
}

@Preview("One")
@Composable
private fun ShowOne() {
  StackRow(overlap = 0.5f) {
    LocalIcon(icon = LocalIcons.Heart, style = LocalIcons.heartRed.circlePrimary(), "Heart")
    LocalIcon(icon = LocalIcons.Heart, style = LocalIcons.heartRed.circlePrimary(), "Heart")
  }
}

@Preview("Two")
@Composable
private fun ShowTwo() {
  StackRow(overlap = 0.5f) {
    LocalIcon(icon = LocalIcons.Heart, style = LocalIcons.heartRed.circlePrimary(), "Heart")
    LocalIcon(icon = LocalIcons.Heart, style = LocalIcons.heartRed.circlePrimary(), "Heart")
    LocalIcon(icon = LocalIcons.Heart, style = LocalIcons.heartRed.circlePrimary(), "Heart")
  }
}

@Preview("Three")
@Composable
private fun ShowThree() {
  // Four different circle styles make the stacking order visible, with the first icon drawn on
  // top.
  StackRow(overlap = 0.5f) {
    LocalIcon(icon = LocalIcons.Heart, style = LocalIcons.heartRed.circleCritical(), "Heart")
    LocalIcon(icon = LocalIcons.Heart, style = LocalIcons.heartRed.circleInformation(), "Heart")
    LocalIcon(icon = LocalIcons.Heart, style = LocalIcons.heartRed.circleAction(), "Heart")
    LocalIcon(icon = LocalIcons.Heart, style = LocalIcons.heartRed.circleStandard(), "Heart")
  }
}
