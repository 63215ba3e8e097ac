/*
 * Same contract as GenderedResources, but genders arrive as raw one-letter code strings instead of
 * Gender values.
 */
package gender

interface GenderedStrings {
  fun getString(
      theirGender: String?,
      maleResId: Int,
      femaleResId: Int,
      fallbackResId: Int = maleResId,
  ): String

  /**
   * Ids follow the user-then-other letter order, so fmResId serves a female user and a male other.
   */
  fun getPairString(
      userGender: String?,
      theirGender: String?,
      mfResId: Int,
      mmResId: Int,
      fmResId: Int,
      ffResId: Int,
      fallbackResId: Int = mfResId,
  ): String

  /**
   * quantity selects the plural form inside whichever resource the gender check chooses.
   */
  fun getQuantityString(
      theirGender: String?,
      quantity: Int,
      maleResId: Int,
      femaleResId: Int,
      fallbackResId: Int = maleResId,
  ): String

  fun getPairQuantityString(
      userGender: String?,
      theirGender: String?,
      quantity: Int,
      mfResId: Int,
      mmResId: Int,
      fmResId: Int,
      ffResId: Int,
      fallbackResId: Int = mfResId,
  ): String
}
