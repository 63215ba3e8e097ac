/*
 * Wraps an Int as an inline overflow mode with three named constants. toString matches the
 * constants by equality and returns "Invalid" for any other wrapped Int.
 */
package overflow

import markers.ValueMarker

@kotlin.jvm.JvmInline
value class Overflow internal constructor(@Suppress("unused") private val value: Int) {
  companion object {
    @ValueMarker
    val Clip: Overflow = Overflow(1)

    @ValueMarker
    val Ellipsis: Overflow = Overflow(2)

    @ValueMarker
    val Visible: Overflow = Overflow(3)
  }

  override fun toString(): String {
    return when (this) {
      Clip -> "Clip"
      Ellipsis -> "Ellipsis"
      Visible -> "Visible"
      else -> "Invalid"
    }
  }
}
