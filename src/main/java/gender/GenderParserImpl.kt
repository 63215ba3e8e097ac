/*
 * Maps the exact codes "M" and "F" to Gender and anything else to UNKNOWN.
 */
package gender

class GenderParserImpl : GenderParser {
  /**
   * Null skips parse entirely and yields UNKNOWN.
   */
  override fun parseOrUnknown(gender: String?) = gender?.let(::parse) ?: Gender.UNKNOWN

  override fun parse(gender: String) = when (gender) {
    "M" -> Gender.MALE
    "F" -> Gender.FEMALE
    else -> Gender.UNKNOWN
  }
}
