/*
 * Holds a member's display details and converts them to the design system's
 * ProfileDetailsViewData.
 */
package affinity3

import design.compose.ProfileDetailsViewData
import design.compose.TabItem

data class PersonalInfoViewData(
    val name: String,
    val description: String,
    val isOnline: Boolean = false,
    val isPremium: Boolean = false,
    val statusVerified: VerificationStatus? = null
) {
    fun toUiModel() = ProfileDetailsViewData(
        name = name,
        description = description,
        isOnline = isOnline,
        isPremium = isPremium,
        verifiedStatus = statusVerified?.run {
            when (this) {
                VerificationStatus.Todo -> TabItem.SearchTab
                VerificationStatus.InProgress -> TabItem.HomeTab
                VerificationStatus.Ok -> TabItem.ProfileTab
                VerificationStatus.Ko -> TabItem.MessagesTab
            }
        }
    )

    enum class VerificationStatus {
        Todo,
        InProgress,
        Ok,
        Ko
    }
}
