/*
 * Picks title and subtitle resources, with one variant for FEMALE and one shared by every other
 * case.
 */
package gender

class GenderResIdProviderImpl : GenderResIdProvider {
  /**
   * MALE, UNKNOWN and null all return the same title, so only FEMALE changes the result.
   */
  override fun getTitleResId(gender: Gender?) = when (gender) {
    Gender.FEMALE -> R.string.femaleTitle
    Gender.MALE -> R.string.maleOrUnknownTitle
    else -> R.string.maleOrUnknownTitle
  }

  override fun getSubtitleResId(gender: Gender?) = when (gender) {
    Gender.FEMALE -> R.string.femaleSubtitle
    Gender.MALE -> R.string.maleOrUnknownSubtitle
    else -> R.string.maleOrUnknownSubtitle
  }
}
