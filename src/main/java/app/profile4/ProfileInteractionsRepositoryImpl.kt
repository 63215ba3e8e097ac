/*
 * Fetches one member with profile, interactions and mutual_match data and reduces it to a
 * ProfileInteractions. The flags come from scanning the member's interaction list by direction and
 * type. Failures are thrown as ProfileInteractionsException: an unsuccessful response, a missing
 * member, an empty id or nickname, or an XlException.
 */
package app.profile4

import gender.Gender
import app.profile.interaction.ProfileInteractionRepository
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.interactions.Interaction
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.common.profile.interactions.core.ProfileInteractionsException

class ProfileInteractionsRepositoryImpl(private val membersService: MembersService) : ProfileInteractionRepository {

    override fun fetchInteraction(aboId: String): ProfileInteractions {
        try {
            val response = membersService.getMember3(aboId, listOf("profile", "interactions", "mutual_match"))

            // Rejects a failed call or an absent member before any field is read, passing on the
            // response cause and error message.
            if (!response.isSuccessful || response.body?.member == null) {
                throw ProfileInteractionsException(response.cause, response.errorBody?.message)
            }

            val member = response.body?.member
            // IllegalStateException from requireNotNullOrEmpty is wrapped again so callers only
            // see ProfileInteractionsException.
            return try {
                ProfileInteractions(
                    id = requireNotNullOrEmpty("aboId", member?.aboId),
                    nickname = requireNotNullOrEmpty("nickname", member?.nickname),
                    isPotentiallyMutual = hasReceivedRatingOrFavorite(member?.interactions),
                    isBelleVo = member!!.isMutual,
                    isFavorited = hasSentRating(member.interactions),
                    isBlockedByMe = hasBlacklist(member.interactions, "sent"),
                    hasBlockedMe = hasBlacklist(member.interactions, "received"),
                    isMale = member.getGenderEnum() == Gender.MALE
                )
            } catch (exception: IllegalStateException) {
                throw ProfileInteractionsException(exception)
            }

        } catch (exception: XlException) {
            throw ProfileInteractionsException(exception)
        }
    }

    /**
     * Direction is passed as "sent" or "received", which splits block status into isBlockedByMe
     * and hasBlockedMe.
     */
    private fun hasBlacklist(interactions: List<Interaction>?, direction: String) =
        interactions?.any { it.direction == direction && it.type == "blacklist" }
            ?: false

    private fun hasSentRating(interactions: List<Interaction>?) =
        interactions?.any { it.direction == "sent" && it.type == "rating" }
            ?: false

    /**
     * Sets isPotentiallyMutual: true if any received interaction is a rating or a favorite; a null
     * list gives false.
     */
    private fun hasReceivedRatingOrFavorite(interactions: List<Interaction>?) =
        interactions?.any { it.direction == "received" && (it.type == "rating" || it.type == "favorites") }
            ?: false

    /**
     * Rejects both null and empty strings; for example, a nickname of "" throws "nickname of
     * Member is null".
     */
    private fun requireNotNullOrEmpty(fieldName: String, value: String?): String {
        return if (value.isNullOrEmpty()) throw IllegalStateException("$fieldName of Member is null") else value
    }
}
