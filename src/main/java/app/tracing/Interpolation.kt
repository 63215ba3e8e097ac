/*
 * Linear interpolation from start to stop by fraction, for Int, Long and Float.
 */
package app.tracing

import kotlin.math.roundToInt
import kotlin.math.roundToLong

fun lerp(start: Int, stop: Int, fraction: Float): Int {
  // The difference is scaled as a Double and rounded before start is added, e.g. lerp(10, 20,
  // 0.25f) = round(2.5) + 10 = 13.
  return ((stop - start).toDouble() * fraction).roundToInt() + start
}

fun lerp(start: Long, stop: Long, fraction: Float): Long {
  return ((stop - start).toDouble() * fraction).roundToLong() + start
}

fun lerp(start: Float, stop: Float, fraction: Float): Float {
  return (1 - fraction) * start + fraction * stop
}
