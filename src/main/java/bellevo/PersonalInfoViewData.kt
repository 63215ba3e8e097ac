/*
 * Parcelable name, description and flag data, converted by toPresentation into
 * ProfileDetailsViewData with its verification status mapped onto a TabItem.
 */
package bellevo

import android.os.Parcelable
import design.compose.ProfileDetailsViewData
import design.compose.TabItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalInfoViewData (val name: String, val description: String,
                                 val isOnline: Boolean = false,
                                 val isPremium: Boolean = false,
                                 val statusVerified: VerificationStatus? = null) : Parcelable {

    fun toPresentation():ProfileDetailsViewData {
        return ProfileDetailsViewData(name, description,isOnline,isPremium,
            when(statusVerified){
                VerificationStatus.Todo -> TabItem.SearchTab
                VerificationStatus.InProgress -> TabItem.HomeTab
                VerificationStatus.Ok -> TabItem.ProfileTab
                VerificationStatus.Ko -> TabItem.MessagesTab
                null -> null
            })
    }
}
