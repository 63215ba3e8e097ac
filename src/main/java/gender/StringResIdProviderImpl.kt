/*
 * Works like GenderResIdProviderImpl for code strings: "F" gets the female resources and every
 * other input gets the shared ones.
 */
package gender

class StringResIdProviderImpl : StringResIdProvider {
  /**
   * Only an exact "F" selects femaleTitle, while "M", null and any other code share one title.
   */
  override fun getTitleResId(gender: String?) = when {
    gender == "F" -> R.string.femaleTitle
    gender == "M" -> R.string.maleOrUnknownTitle
    else -> R.string.maleOrUnknownTitle
  }

  override fun getSubtitleResId(gender: String?) = when {
    gender == "F" -> R.string.femaleSubtitle
    gender == "M" -> R.string.maleOrUnknownSubtitle
    else -> R.string.maleOrUnknownSubtitle
  }
}
