/*
 * Holds view layout helpers. They place a View at a LayoutNode's position, map a side value to a
 * DragAction constant, and negate offsets.
 */
package viewlayout

import android.view.View
import androidx.compose.ui.layout.u_2
import app.drag.DragAction
import geometry.Position
import kotlin.math.roundToInt
import node.LayoutNode

const val UNSPECIFIED_SIZE = Int.MIN_VALUE

fun View.layoutInto(measurable: LayoutNode) {
  placeView(measurable)
}

fun dragActionOf(side: Int): Int = alignmentOf(side)

private fun alignmentOf(side: Int): Int =
  if (side == 0) DragAction.Drag else DragAction.Fling

private fun View.placeView(measurable: LayoutNode) {
  val direction = u_2.f(measurable.position.dp)
  val left = Position.xOf(direction).roundToInt()
  val top = Position.yOf(direction).roundToInt()
  // Coordinates are rounded to the nearest pixel and the view keeps its measured size, so it must
  // be measured before this runs.
  layout(left, top, left + measuredWidth, top + measuredHeight)
}

fun Int.invertedOffset(): Float = toFloat() * -1

fun Float.invertedOffset(): Float = this * -1f

fun Int.invertedDelta(): Float = toFloat() * -1

fun Float.invertedDelta(): Float = this * -1f
