/*
 * Holds one rotary scroll reading, with equality, hashing and text form all based on its three
 * fields.
 */
package rotary

class RotaryScrollEvent(
  val verticalScrollPixels: Float,
  val horizontalScrollPixels: Float,
  val uptimeMillis: Long
) {
  /**
   * Two events are equal only when both pixel amounts and the timestamp all match.
   */
  override fun equals(other: Any?): Boolean {
    return other is RotaryScrollEvent &&
      other.verticalScrollPixels == verticalScrollPixels &&
      other.horizontalScrollPixels == horizontalScrollPixels &&
      other.uptimeMillis == uptimeMillis
  }

  /**
   * Combines the three field hashes with the multiply-by-31 scheme, in the same field order that
   * equals compares them.
   */
  override fun hashCode(): Int {
    var result = verticalScrollPixels.hashCode()
    result = 31 * result + horizontalScrollPixels.hashCode()
    result = 31 * result + uptimeMillis.hashCode()
    return result
  }

  override fun toString(): String {
    return "RotaryScrollEvent(" +
      "verticalScrollPixels=$verticalScrollPixels," +
      "horizontalScrollPixels=$horizontalScrollPixels," +
      "uptimeMillis=$uptimeMillis" +
      ")"
  }
}
