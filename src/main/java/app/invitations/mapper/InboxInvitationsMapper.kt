/*
 * Converts an optional invitations API response into the view state for the inbox invitations
 * list. Only the first result is read. A missing result gives EmptyResultHolder, and otherwise the
 * result becomes one InvitationSection holding one InvitationViewData. The profile's isAnonymous
 * flag decides the nickname, the photo URL and the placeholder id through the private helpers.
 * Resources supplies the localized strings and the plural title. A missing thread id, aboId,
 * nickname, city name, last message or mutual flag throws IllegalArgumentException instead of
 * producing a partial item.
 */
package app.invitations.mapper

import android.content.res.Resources
import app.api.members.toMessageType
import app.invitation.InboxInvitationsListViewState
import app.invitation.InvitationSection
import app.invitation.InvitationViewData
import app.invitation.LastInvitationMessage
import flow.care.SolraNexViewData
import gender.StringResIdProviderImpl
import invitations.R
import java.time.format.DateTimeFormatter
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResult
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import pictures.PictureHelper

/**
 * Holds no state apart from Resources, so one instance can map any number of responses.
 */
class InboxInvitationsMapper(private val resources: Resources) {

    /**
     * Returns a new view state on each call. A null response, null results or an empty results
     * list all end in EmptyResultHolder.
     */
    fun map(response: JsonInvitationsResponse?): InboxInvitationsListViewState {
        // Any results after the first are ignored, so at most one invitation is ever shown.
        val jsonInvitationsResult: JsonInvitationsResult? = response?.results?.firstOrNull()
        when {
            jsonInvitationsResult == null -> return InboxInvitationsListViewState.EmptyResultHolder
            else -> {
                val jsonProfile = jsonInvitationsResult.profile
                val jsonInvitationRight = jsonProfile?.right
                // The real nickname is used only when isAnonymous is exactly false. A null right,
                // a null flag or true all give the anonymous_nickname string. If the flag is false
                // and the profile nickname is null, the later nickname check throws.
                val nickname = if (jsonInvitationRight?.isAnonymous == false) jsonProfile?.nickname else resources.getString(R.string.anonymous_nickname)
                // The last message is checked before the section is built, so a null message fails
                // here before any view data is made.
                val lastMessage = jsonInvitationsResult.lastMessage ?: throw IllegalArgumentException("Required value was null.")

                // The title count is fixed at 1 because the section always holds exactly one item.
                // A missing age is shown as 0, while a missing city name throws.
                return InboxInvitationsListViewState.InvitationsResultItems(invitations = InvitationSection(
                    invitationsTitle(1),
                    arrayListOf(
                        InvitationViewData(
                            threadId = jsonInvitationsResult.threadId ?: throw IllegalArgumentException("Required value was null."),
                            aboId = jsonProfile?.aboId ?: throw IllegalArgumentException("Required value was null."),
                            nickname = nickname ?: throw IllegalArgumentException("Required value was null."),
                            ageCity = resources.getString(R.string.age_and_city, jsonProfile?.age ?: 0, jsonProfile?.geo?.city?.name ?: throw IllegalArgumentException("Required value was null.")),
                            description = jsonProfile?.announce?.value,
                            onlineVisibility = jsonProfile?.online ?: false,
                            photoUrl = pictureUrl(jsonProfile?.pictures, jsonInvitationRight?.isAnonymous),
                            photoPlaceholderId = computePhotoPlaceholderId(jsonProfile?.gender, jsonInvitationRight?.isAnonymous),
                            isMale = isMale(jsonProfile?.gender),
                            isClickable = jsonInvitationRight?.isAnonymous ?: true,
                            isAnonymous = jsonInvitationRight?.isAnonymous ?: false,
                            premiumVisibility = jsonInvitationRight?.isPremium ?: false,
                            lastMessage = LastInvitationMessage(id = lastMessage.id,
                                                                sender = lastMessage.senderId,
                                                                content = lastMessage.content,
                                                                type = lastMessage.type.toMessageType().ordinal,
                                                                date = lastMessage.date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                                                                threadId = jsonInvitationsResult.threadId ?: throw IllegalArgumentException("Required value was null.")
                            ),
                            solraNexViewData = SolraNexViewData(
                                jsonProfile?.aboId ?: throw IllegalArgumentException("Required value was null."),
                                jsonProfile?.aboId ?: throw IllegalArgumentException("Required value was null."),
                                isMale(jsonProfile?.gender)
                            ),
                            isBelleVo = jsonInvitationsResult.isMutual ?: throw IllegalArgumentException("Required value was null.")
                        )
                    )
                    )
                )
            }
        }
    }

    /**
     * Returns a string resource id chosen by gender: the subtitle id when isAnonymous is exactly
     * false, the title id otherwise, including null.
     */
    private fun computePhotoPlaceholderId(gender: String?, isAnonymous: Boolean?): Int {
        return if (isAnonymous == false) {
            StringResIdProviderImpl().getSubtitleResId(gender)
        } else {
            StringResIdProviderImpl().getTitleResId(gender)
        }
    }

    /**
     * Matches only the exact string "M". Lowercase "m", other values and null all give false.
     */
    private fun isMale(gender: String?): Boolean {
        return gender == "M"
    }

    // Anonymous profiles only expose the blurred version of their main picture.
    private fun pictureUrl(pictures: List<Picture>?, isAnonymous: Boolean?): String? {
        // Only exactly true takes the blurred path. False and null use PictureHelper on the main
        // picture. With no pictures or no main picture, both paths return null.
        return if (isAnonymous == true) {
            pictures?.firstOrNull { it.isMain }?.getSquareFpSmallBlurredLink()?.href
        } else {
            pictures?.firstOrNull { it.isMain }?.let { PictureHelper.getPictureUrl(it) }
        }
    }

    /**
     * The count is used twice: once to pick the plural form and once as the format argument. A
     * count of 1 selects the singular form of invitations_list_title and fills in 1.
     */
    private fun invitationsTitle(inboxInvitationsCount : Int) =
        String.format(resources.getQuantityString(R.plurals.invitations_list_title, inboxInvitationsCount), inboxInvitationsCount)
}
