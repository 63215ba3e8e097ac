/*
 * Resolves gendered text from Android Resources by comparing raw code strings with "M" and "F".
 * Single-gender methods branch on theirGender alone. Pair methods test both genders together and
 * use the fallback when either one is null or any other code. Plain and quantity variants make the
 * same choice and differ only in calling getString or getQuantityString.
 */
package gender

import android.content.res.Resources

class GenderedStringsImpl(val resources: Resources) : GenderedStrings {
  override fun getString(
      theirGender: String?,
      maleResId: Int,
      femaleResId: Int,
      fallbackResId: Int,
  ): String {
    // Comparison is exact, so lowercase "m" or null falls to fallbackResId, which defaults to
    // maleResId.
    return when {
      theirGender == "M" -> resources.getString(maleResId)
      theirGender == "F" -> resources.getString(femaleResId)
      else -> resources.getString(fallbackResId)
    }
  }

  override fun getPairString(
      userGender: String?,
      theirGender: String?,
      mfResId: Int,
      mmResId: Int,
      fmResId: Int,
      ffResId: Int,
      fallbackResId: Int,
  ): String {
    return when {
      // Only four exact pairs match, so a known user with an unknown other, such as "M" with null,
      // still gets fallbackResId.
      userGender == "M" && theirGender == "F" -> resources.getString(mfResId)
      userGender == "M" && theirGender == "M" -> resources.getString(mmResId)
      userGender == "F" && theirGender == "F" -> resources.getString(ffResId)
      userGender == "F" && theirGender == "M" -> resources.getString(fmResId)
      else -> resources.getString(fallbackResId)
    }
  }

  override fun getQuantityString(
      theirGender: String?,
      quantity: Int,
      maleResId: Int,
      femaleResId: Int,
      fallbackResId: Int,
  ): String {
    return when {
      // quantity only picks the plural form; for example, "F" with 3 reads femaleResId's form for
      // 3.
      theirGender == "M" -> resources.getQuantityString(maleResId, quantity)
      theirGender == "F" -> resources.getQuantityString(femaleResId, quantity)
      else -> resources.getQuantityString(fallbackResId, quantity)
    }
  }

  override fun getPairQuantityString(
      userGender: String?,
      theirGender: String?,
      quantity: Int,
      mfResId: Int,
      mmResId: Int,
      fmResId: Int,
      ffResId: Int,
      fallbackResId: Int,
  ): String {
    return when {
      userGender == "M" && theirGender == "F" -> resources.getQuantityString(mfResId, quantity)
      userGender == "M" && theirGender == "M" -> resources.getQuantityString(mmResId, quantity)
      userGender == "F" && theirGender == "F" -> resources.getQuantityString(ffResId, quantity)
      userGender == "F" && theirGender == "M" -> resources.getQuantityString(fmResId, quantity)
      else -> resources.getQuantityString(fallbackResId, quantity)
    }
  }
}
