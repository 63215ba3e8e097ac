/*
 * Immutable display state for one mini profile, built from a Member by MiniProfileViewDataMapper,
 * including the bottom section to show.
 */
package miniprofile.viewmodel

import androidx.annotation.DrawableRes

data class MiniProfileViewData(
    val aboId: String,
    val picture: String?,
    @DrawableRes val placeholder: Int,
    val name: String,
    val underName: String,
    val isVerified: Boolean,
    val isOnline: Boolean,
    val isPremium: Boolean,
    val bottomSection: BottomSection
)
