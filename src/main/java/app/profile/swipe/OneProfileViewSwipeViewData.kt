/*
 * Parcelable result of one showProfiles call: members with placeholders, onboarding pages, filter
 * flag, extended-mode index.
 */
package app.profile.swipe

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OneProfileViewSwipeViewData(
    val members: List<PromoItem>,
    val onboardingViewData: List<OnboardingViewData>? = null,
    val hasCustomFilters: Boolean = false,
    val extendedModePosition: Int? = null
) : Parcelable
