package dynamicvariable

/**
 * Shapes the value of a dynamic variable.
 *
 * Validation is applied as follows :
 *  - When input value is negative, the sent value is set to 0
 *  - When input value is greater than the unsigned 32-bit maximum, the sent value is set to that maximum
 */
class DynamicVariable(key: String, value: Long) : Variable(key) {

  companion object {
    /**
     * Equals 4294967295, the unsigned 32-bit maximum: 2147483647 * 2 + 1.
     */
    const val MAX_VALUE = Integer.MAX_VALUE.toLong() * 2 + 1
    const val MIN_VALUE = 0L
  }

  val value: Long

  init {
    // Out-of-range values are clamped and logged, never rejected; for example -5 becomes 0.
    when {
      value < MIN_VALUE -> {
        Variable.logger.warn(
            "Dynamic Variable value is negative." +
                " Dynamic Variable is sent but the value is set to %d",
            MIN_VALUE)
        this.value = MIN_VALUE
      }

      value > MAX_VALUE -> {
        Variable.logger.warn(
            "Dynamic Variable value is too big: the current input has a size of %d while the limit is %d. " +
                "Dynamic Variable is sent but the value truncated",
            value,
            MAX_VALUE)
        this.value = MAX_VALUE
      }

      else -> this.value = value
    }
  }
}
