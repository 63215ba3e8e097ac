/*
 * Source of ConversationDetails, which signals failure with ConversationException; the interactor
 * turns that into onFailure.
 */
package conversation2

import net.jalvivia.android.inbox.messages.core.ConversationException

interface ConversationDetailsRepository {

    @Throws(ConversationException::class)
    fun getConversationDetails(aboId: String, forceRefresh: Boolean): ConversationDetails

}
