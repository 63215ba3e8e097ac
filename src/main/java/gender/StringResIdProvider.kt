/*
 * Contract choosing title and subtitle resources from a raw gender code.
 */
package gender

interface StringResIdProvider {
  fun getTitleResId(gender: String?): Int
  fun getSubtitleResId(gender: String?): Int
}
