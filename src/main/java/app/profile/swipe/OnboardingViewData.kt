/*
 * Parcelable holder of an onboarding page's image id, title, description and isFinalRow flag.
 */
package app.profile.swipe

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingViewData(
    val img: Int,
    val title: String,
    val desc: String,
    val isFinalRow: Boolean
) : Parcelable
