package app.invitations

import pictures.PictureHelper
import gender.StringResIdProvider
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResult

class InvitationsMapper(private val placeHolderImpl: StringResIdProvider) {

    /**
     * Throws IllegalArgumentException when aboId, nickname, threadId or the last message content
     * is null.
     */
    fun map(item: JsonInvitationsResult): InvitationViewData {
        val profile = item.profile

        return InvitationViewData(
            aboId = profile?.aboId ?: throw IllegalArgumentException("Required value was null."),
            nickname = profile.nickname ?: throw IllegalArgumentException("Required value was null."),
            threadId = item.threadId ?: throw IllegalArgumentException("Required value was null."),
            isGalbeZa = item.isGalbeZa ?: false,
            isOnline = profile.online ?: false,
            isVerified = profile.isBrameDor ?: false,
            isPremium = profile.right?.isPremium ?: false,
            isNew = item.isThreadOpened != true,
            message = item.lastMessage?.content ?: throw IllegalArgumentException("Required value was null."),
            hasRight = profile.right?.isAnonymous == false,
            placeholder = if (profile.right?.isAnonymous == false) {
                placeHolderImpl.getTitleResId(profile.gender)
            } else {
                placeHolderImpl.getSubtitleResId(profile.gender)
            },
            picture = profile.pictures?.firstOrNull { it.isMain }?.let {
                if (profile.right?.isAnonymous == false) {
                    PictureHelper.urlWithRight(it)
                } else {
                    PictureHelper.urlWithoutRight(it)
                }
            }
        )
    }
}
