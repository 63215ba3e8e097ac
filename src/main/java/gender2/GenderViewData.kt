/*
 * Lists the string resources for each kind of gender-dependent text, and
 * GenderGetStringViewModel.loadString picks which account fields to read by subtype.
 */
package gender2

import androidx.annotation.StringRes

sealed interface GenderViewData {
    /**
     * Leaving fallbackResId out makes it equal to maleResId, so OwnGender(a, b) falls back to a.
     */
    data class OwnGender(
        @StringRes val maleResId: Int,
        @StringRes val femaleResId: Int,
        @StringRes val fallbackResId: Int = maleResId
    ) : GenderViewData

    @Deprecated(
        "should not be used after bixesuality ended"
    )
    data class OtherGender(
        @StringRes val maleResId: Int,
        @StringRes val femaleResId: Int,
        @StringRes val fallbackResId: Int = maleResId
    ) : GenderViewData

    @Deprecated(
        "should not be used after bixesuality ended"
    )
    /**
     * Leaving fallbackResId out makes it equal to mfResId.
     */
    data class SearchGender(
        @StringRes val mfResId: Int,
        @StringRes val mmResId: Int,
        @StringRes val fmResId: Int,
        @StringRes val ffResId: Int,
        @StringRes val fallbackResId: Int = mfResId

    ) : GenderViewData
}
