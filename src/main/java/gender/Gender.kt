/*
 * Enumerates genders; MALE and FEMALE carry a one-letter code, while UNKNOWN's code is null.
 */
package gender

enum class Gender(val code: String? = null) {
  MALE("M"),
  FEMALE("F"),
  UNKNOWN,
}
