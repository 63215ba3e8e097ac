/*
 * Contract for turning one-letter gender codes into Gender values, with nullable and non-null
 * inputs.
 */
package gender

interface GenderParser {
  fun parseOrUnknown(gender: String?): Gender

  fun parse(gender: String): Gender
}
