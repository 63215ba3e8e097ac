/*
 * Binds one member card in the affinity carousel. Coil loads the picture, a tap opens either the
 * profile or payment depending on access, and a Compose view renders the member's details. Each
 * bind replaces the listener and the composition, so a recycled holder does not keep the previous
 * member's callbacks or content.
 */
package affinity3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import coil.load
import databinding.AffinityMemberBinding
import design.compose.ProfileDetails
import design.compose.ProfileDetailsStyle
import design.compose.transparentDark
import androidx.compose.material.MaterialTheme

internal class AffinityMemberViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.affinity_3_member_carousel_item, parent, false)
) {

    private val binding = AffinityMemberBinding.bind(itemView)

    fun bindMember(
        data: AffinityCarouselViewData.MemberViewData,
        onProfileDisplay: (String) -> Unit,
        onPaymentDisplay: () -> Unit
    ) {
        // The same placeholder drawable is used while loading and after a failed load, so a broken
        // picture URL still shows a member image.
        binding.memberPicture.load(data.picture) {
            placeholder(data.placeholder)
            error(data.placeholder)
        }
        binding.memberPicture.setOnClickListener {
            // Access is read from data.isAccessible on each bind. Inaccessible members open
            // payment, and their aboId is not passed on.
            if (data.isAccessible) {
                onProfileDisplay(data.aboId)
            } else {
                onPaymentDisplay()
            }
        }

        bindMemberInfo(data.personalInfoViewData)
    }

    private fun bindMemberInfo(personalInfoViewData: PersonalInfoViewData) {
        binding.memberInfo.apply {
            // The composition survives detaching from the window, which happens often as
            // RecyclerView recycles items. It is disposed only when the view tree's lifecycle is
            // destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    ProfileDetails(
                        Modifier.background(transparentDark),
                        personalInfoViewData.toUiModel(),
                        ProfileDetailsStyle.LargeAltDark
                    )
                }
            }
        }
    }
}
