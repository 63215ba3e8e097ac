/*
 * Translates a JSON rights response into the domain Rights: read access, the reasons writing is
 * blocked, a first-message flag and optional quotas. The block reasons come from two places, the
 * server's blocked codes and the current message status. They are concatenated in that order.
 */
package app.api.members

import conversation2.BlockReason
import conversation2.Quotas
import conversation2.Rights
import net.jalvivia.android.api.xl.models.apixl.rights.JsonRightsResponse

internal class JsonRightsMapper : RightsMapper {

    override fun map(jsonRightsResponse: JsonRightsResponse): Rights {
        // fti is true only when the current message is authorized and the next ones are not. For
        // example, current "authorized" with next "conversation_quota" gives true.
        return Rights(
            canRead = jsonRightsResponse.read.content,
            cannotWriteReasons = mapContactFilters(jsonRightsResponse.write.blocked) +
                    mapAuthorization(jsonRightsResponse.write.ecomodel.currentMessage),
            fti = jsonRightsResponse.write.ecomodel.currentMessage == AUTHORIZED &&
                    jsonRightsResponse.write.ecomodel.nextMessages != AUTHORIZED,
            quotas = jsonRightsResponse.write.conversationQuotas?.let {
                // Quotas exist only when the response carries conversation quotas. Its flag is
                // true when the current message status is "conversation_quota".
                Quotas(
                    it.remaining,
                    jsonRightsResponse.write.ecomodel.currentMessage == CONVERSATION_QUOTA
                )
            },
            mutualShouldOpenConversation = jsonRightsResponse.write.mutualShouldOpenConversation
        )

    }

    private fun mapContactFilters(list: List<String>): List<BlockReason> {
        // mapNotNull drops unknown codes, so the result can be shorter than the input. Duplicates
        // are kept: two different criteria filters give two FILTERED_CRITERIA entries.
        return list.mapNotNull {
            when (it) {
                BLACKLISTED_BY_OTHER -> BlockReason.BLOCKED_BY_OTHER
                BLACKLISTED_BY_ME -> BlockReason.BLOCKED_BY_ME
                // All of these criteria filters collapse into one reason, while the photo filter
                // keeps its own.
                CONTACT_FILTER_CHILDREN_WISH,
                CONTACT_FILTER_HAS_CHILDREN,
                CONTACT_FILTER_HEIGHT,
                CONTACT_FILTER_STUDIES,
                CONTACT_FILTER_SMOKER,
                CONTACT_FILTER_AGE,
                CONTACT_FILTER_RELATIONSHIP,
                CONTACT_FILTER_COUNTRY,
                CONTACT_FILTER_ONLY_LIKED_MEMBER -> BlockReason.FILTERED_CRITERIA
                CONTACT_FILTER_PHOTO -> BlockReason.FILTERED_PHOTO
                DECLINED_INVITATION -> BlockReason.DECLINED
                else -> null
            }
        }
    }

    /**
     * Gives an empty list for "authorized" or "conversation_quota", and a single UNAUTHORIZED
     * entry for any other status value.
     */
    private fun mapAuthorization(status: String) = listOfNotNull(
        when (status) {
            AUTHORIZED,
            CONVERSATION_QUOTA -> null
            else -> BlockReason.UNAUTHORIZED
        }
    )

    /**
     * Codes are matched exactly, case included: the status values are lowercase and the blocked
     * codes are uppercase.
     */
    private companion object {
        const val AUTHORIZED = "authorized"
        const val CONVERSATION_QUOTA = "conversation_quota"
        const val BLACKLISTED_BY_OTHER = "BLACKLISTED_BY_OTHER"
        const val BLACKLISTED_BY_ME = "BLACKLISTED_BY_ME"
        const val CONTACT_FILTER_CHILDREN_WISH = "CONTACTFILTER_CHILDREN_WISH"
        const val CONTACT_FILTER_HAS_CHILDREN = "CONTACTFILTER_HAS_CHILDREN"
        const val CONTACT_FILTER_HEIGHT = "CONTACTFILTER_HEIGHT"
        const val CONTACT_FILTER_STUDIES = "CONTACTFILTER_STUDIES"
        const val CONTACT_FILTER_SMOKER = "CONTACTFILTER_SMOKER"
        const val CONTACT_FILTER_AGE = "CONTACTFILTER_AGE"
        const val CONTACT_FILTER_RELATIONSHIP = "CONTACTFILTER_RELATIONSHIP"
        const val CONTACT_FILTER_COUNTRY = "CONTACTFILTER_COUNTRY"
        const val CONTACT_FILTER_ONLY_LIKED_MEMBER = "CONTACTFILTER_ONLY_LIKED_MEMBER"
        const val CONTACT_FILTER_PHOTO = "CONTACTFILTER_PHOTO"
        const val DECLINED_INVITATION = "DECLINED_INVITATION"
    }

}
