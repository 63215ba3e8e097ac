/*
 * Decides which ShowMailState to show from a SendGalbeZaEntity by checking its fields in a fixed
 * order, so that missing data yields Loading and a refusal yields Idle. When the other member,
 * write permission and a positive stock are all present, the member becomes view data. Its last
 * connection goes through the injected LastConnectionMapper, and its fallback image is a
 * gender-based placeholder drawable.
 */
package message.galbeZa

import androidx.annotation.DrawableRes
import app.profile.connection.LastConnectionMapper
import app.belsavo.ShowMailState
import app.belsavo.GalbeZaMemberViewData
import gender.Gender
import galbeza.R
import belsavo.SendGalbeZaEntity
import belsavo.GalbeZaMember

class SendGalbeZaFormatterImpl(
    private val lastConnectionFormatter: LastConnectionMapper
) : SendGalbeZaFormatter {
    override fun format(sendGalbeZaEntity: SendGalbeZaEntity, forceShow: Boolean): ShowMailState {
        val otherMember = sendGalbeZaEntity.otherMember
        val canWrite = sendGalbeZaEntity.canWriteToOtherMember
        val stock = sendGalbeZaEntity.galbeZaStock
        return when {
            // Checked before the null check, so an already-exchanged member gives Idle whatever
            // the stock or write permission.
            otherMember?.hasAlreadyExchangedGalbeZa == true -> ShowMailState.Idle
            otherMember == null -> ShowMailState.Loading
            canWrite == null -> ShowMailState.Loading
            // canWrite is non-null here, so only false reaches Idle.
            canWrite != true -> ShowMailState.Idle
            stock == null -> ShowMailState.Loading
            // With stock 0 and forceShow false this branch is skipped and the result is Done;
            // forceShow lets a zero stock reach onboarding.
            stock != 0 || forceShow -> {
                when {
                    // Example: stock 0, forceShow true and isEligibleForPass true give
                    // ShowOnboarding(true); a null eligibility falls to Loading, as does a
                    // negative stock.
                    stock == 0 && sendGalbeZaEntity.isEligibleForPass == true -> ShowMailState.ShowOnboarding(true)
                    stock == 0 && sendGalbeZaEntity.isEligibleForPass == false -> ShowMailState.ShowOnboarding(false)
                    // otherMember is smart-cast to non-null by the earlier null check.
                    stock > 0 -> ShowMailState.ShowMailInit(otherMember.toLastConnectionEntity())
                    else -> ShowMailState.Loading
                }
            }
            else -> ShowMailState.Done
        }
    }

    /**
     * Any gender other than MALE gets the female placeholder picture.
     */
    @DrawableRes private fun genderResource(gender: Gender) : Int = if (gender == Gender.MALE) R.drawable.placeholder_male else R.drawable.placeholder_female

    /**
     * Copies the member's fields as they are, except fallbackImage and lastConnectionMessage,
     * which are derived.
     */
    private fun GalbeZaMember.toLastConnectionEntity() : GalbeZaMemberViewData = GalbeZaMemberViewData(
        aboId = aboId,
        nickname = nickname,
        imageUrl = imageUrl,
        fallbackImage = genderResource(gender),
        lastConnectionMessage = lastConnectionFormatter.map(lastConnection),
        isOnline = isOnline,
        hasAlreadyExchangedGalbeZa = hasAlreadyExchangedGalbeZa
    )
}
