/*
 * Turns a member profile into a list of referential items by fetching the referential lists from
 * the network and handing the profile section of the response, together with the profile, to
 * ReferentialItemBuilder. Network exceptions, unsuccessful responses, a missing body and any
 * failure while building are all rethrown as ConversationException with different messages.
 */
package app.api.members

import app.reflist.ReferentialItem
import app.reflist.ReferentialItemBuilder
import api.endpoints.RefListApi
import conversation2.InterestsMapper
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Profile
import net.jalvivia.android.inbox.messages.core.ConversationException

class ConversationInterestsRepositoryImpl(
    private val referentialListHelper: ReferentialItemBuilder,
    private val referentialListsService: RefListApi
) : InterestsMapper {

    override fun mapInterests(memberProfile: Profile): List<ReferentialItem> =
        try {
            referentialListsService.getRefLists()
        } catch (exception: XlException) {
            throw ConversationException("Network error", exception)
        }.run {
            if (isSuccessful) {
                // This catch takes every Throwable, so the "Body is null" exception thrown just
                // below is also rewrapped and reaches callers as "Parsing error".
                try {
                    val referentialListResponse = body
                        ?: throw ConversationException("Body is null", cause)
                    return referentialListHelper.buildItemsForProfile(
                        memberProfile,
                        referentialListResponse.referential_lists.me.profile
                    )
                } catch (throwable: Throwable) {
                    throw ConversationException("Parsing error", throwable)
                }
            } else {
                // The HTTP status code is added to the message, for example "Request not
                // successful (404)".
                throw ConversationException("Request not successful ($code)", cause)
            }
        }
}
