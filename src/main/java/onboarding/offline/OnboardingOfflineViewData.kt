/*
 * Parcelable data that the offline onboarding dialog receives through its fragment arguments.
 */
package onboarding.offline

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingOfflineViewData(
    val title: String,
    val adviceTwo: String,
    @DrawableRes val icon: Int,
) : Parcelable
