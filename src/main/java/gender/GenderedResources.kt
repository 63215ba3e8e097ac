/*
 * Contract for choosing gendered string or plural resources by Gender, with a fallback used when
 * no gender rule matches.
 */
package gender

interface GenderedResources {
  fun getString(
      theirGender: Gender?,
      maleResId: Int,
      femaleResId: Int,
      fallbackResId: Int = maleResId,
  ): String

  /**
   * Pair ids put the user's gender letter first and the other's second, so mfResId serves a male
   * user talking about a female.
   */
  fun getPairString(
      userGender: Gender?,
      theirGender: Gender?,
      mfResId: Int,
      mmResId: Int,
      fmResId: Int,
      ffResId: Int,
      fallbackResId: Int = mfResId,
  ): String

  /**
   * Works like getString but resolves a plural resource, where quantity picks the form.
   */
  fun getQuantityString(
      theirGender: Gender?,
      quantity: Int,
      maleResId: Int,
      femaleResId: Int,
      fallbackResId: Int = maleResId,
  ): String

  fun getPairQuantityString(
      userGender: Gender?,
      theirGender: Gender?,
      quantity: Int,
      mfResId: Int,
      mmResId: Int,
      fmResId: Int,
      ffResId: Int,
      fallbackResId: Int = mfResId,
  ): String
}
