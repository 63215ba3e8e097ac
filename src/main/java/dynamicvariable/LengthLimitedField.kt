package dynamicvariable

/**
 * Use to limit the size a limited length field
 * Responsibilities :
 * - set default value if input is empty
 * - truncate the value when necessary
 *
 * The [onEmptyCallback] and [onTooLongCallback] functions are triggered when either default value was used or truncate was applied
 */
abstract class LengthLimitedField(val maxLength: Int, val defaultValue: String = "cs-empty") {

  abstract val onEmptyCallback: () -> Unit
  abstract val onTooLongCallback: (actualLength: Int) -> Unit

  /**
   * Apply validation rules to input value.
   * Eg, for String field, it applies length limitation
   *
   * @param inputValue input value
   * @return limited sized inputValue
   */
  fun applyLimit (inputValue: String): String {
    return when {
      // Empty input returns defaultValue without checking its length against maxLength.
      inputValue.isEmpty() -> {
        onEmptyCallback ()
         defaultValue
      }

      // A length exactly equal to maxLength is kept as is. With maxLength 3, "abcd" reports 4 to
      // the callback and returns "abc".
      inputValue.length > maxLength -> {
        onTooLongCallback(inputValue.length)
        return inputValue.substring(0, maxLength)
      }
      else -> inputValue
    }
  }



}
