/*
 * Resolves gendered text from Android Resources using typed Gender values, applying the same
 * selection rules as GenderedStringsImpl. Single-gender methods switch on theirGender. Pair
 * methods need both genders to be MALE or FEMALE and otherwise use the fallback id. UNKNOWN and
 * null behave the same in every method.
 */
package gender

import android.content.res.Resources

class ResourcesGenderedResources(val resources: Resources) : GenderedResources {
  override fun getString(
      theirGender: Gender?,
      maleResId: Int,
      femaleResId: Int,
      fallbackResId: Int,
  ): String {
    // UNKNOWN and null both reach else and return fallbackResId's string.
    return when (theirGender) {
      Gender.MALE -> resources.getString(maleResId)
      Gender.FEMALE -> resources.getString(femaleResId)
      else -> resources.getString(fallbackResId)
    }
  }

  override fun getPairString(
      userGender: Gender?,
      theirGender: Gender?,
      mfResId: Int,
      mmResId: Int,
      fmResId: Int,
      ffResId: Int,
      fallbackResId: Int,
  ): String {
    return when {
      // Each branch tests a distinct pair, so their order does not matter; for example, a FEMALE
      // user with a MALE other reads fmResId.
      userGender == Gender.MALE && theirGender == Gender.FEMALE -> resources.getString(mfResId)
      userGender == Gender.MALE && theirGender == Gender.MALE -> resources.getString(mmResId)
      userGender == Gender.FEMALE && theirGender == Gender.FEMALE -> resources.getString(ffResId)
      userGender == Gender.FEMALE && theirGender == Gender.MALE -> resources.getString(fmResId)
      else -> resources.getString(fallbackResId)
    }
  }

  override fun getQuantityString(
      theirGender: Gender?,
      quantity: Int,
      maleResId: Int,
      femaleResId: Int,
      fallbackResId: Int,
  ): String {
    // Makes the same choice as getString and passes quantity on to select the plural form.
    return when (theirGender) {
      Gender.MALE -> resources.getQuantityString(maleResId, quantity)
      Gender.FEMALE -> resources.getQuantityString(femaleResId, quantity)
      else -> resources.getQuantityString(fallbackResId, quantity)
    }
  }

  override fun getPairQuantityString(
      userGender: Gender?,
      theirGender: Gender?,
      quantity: Int,
      mfResId: Int,
      mmResId: Int,
      fmResId: Int,
      ffResId: Int,
      fallbackResId: Int,
  ): String {
    return when {
      // A FEMALE user with quantity 2 and an UNKNOWN other still falls through to fallbackResId.
      userGender == Gender.MALE && theirGender == Gender.FEMALE -> resources.getQuantityString(mfResId, quantity)
      userGender == Gender.MALE && theirGender == Gender.MALE -> resources.getQuantityString(mmResId, quantity)
      userGender == Gender.FEMALE && theirGender == Gender.FEMALE -> resources.getQuantityString(ffResId, quantity)
      userGender == Gender.FEMALE && theirGender == Gender.MALE -> resources.getQuantityString(fmResId, quantity)
      else -> resources.getQuantityString(fallbackResId, quantity)
    }
  }
}
