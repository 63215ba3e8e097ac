package design.compose

import resources.R

// Sample data for the profile previews.

internal val defaultPreviewViewData = ProfileDetailsViewData(name = "Beyoncé", description = "33 ans, Bagnolet")

internal val onlinePreviewViewData = defaultPreviewViewData.copy(isOnline = true)

internal val verifiedPreviewViewData = defaultPreviewViewData.copy(verifiedStatus = TabItem.ProfileTab)

internal val premiumPreviewViewData = defaultPreviewViewData.copy(isPremium = true)

internal val completePreviewViewData =
    defaultPreviewViewData.copy(isOnline = true, isPremium = true, verifiedStatus = TabItem.ProfileTab)

internal object ProfileDetailsFaker {
    fun profilePictureViewData() = ProfilePictureViewData(imageUrl = null, placeholder = R.drawable.ic_placeholder)
}
