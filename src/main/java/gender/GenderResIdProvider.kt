/*
 * Contract choosing title and subtitle string resources for a possibly null Gender.
 */
package gender

interface GenderResIdProvider {
  fun getTitleResId(gender: Gender?): Int
  fun getSubtitleResId(gender: Gender?): Int
}
