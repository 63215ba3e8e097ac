/*
 * Raw conversation state returned by ConversationDetailsRepository. The interactor destructures it
 * by position, so reordering these properties, especially the two Booleans, would compile but
 * silently swap values there.
 */
package conversation2

import app.reflist.ReferentialItem

data class ConversationDetails(val rights: Rights,
                               val messages: List<Message2>?,
                               val member: ConversationMember,
                               val interestsMemberMe : InterestsMember,
                               val interests: List<ReferentialItem>,
                               val harassmentType: HarassmentRole?,
                               val isMemberTyping : Boolean,
                               val hasReadReceiptRights: Boolean
)
