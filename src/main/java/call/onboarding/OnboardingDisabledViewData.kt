/*
 * Parcelable texts and drawable resource id passed to the dialog in its arguments bundle.
 */
package call.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingDisabledViewData(
    val title: String,
    val message: String,
    @androidx.annotation.DrawableRes
    val icon: Int
) : Parcelable
