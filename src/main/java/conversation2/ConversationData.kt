/*
 * Payload for ConversationListener.onResult when messages exist, combining repository data with
 * derived cards, quota count and mark-as-read data.
 */
package conversation2

data class ConversationData(
    val messages: List<Message2>,
    val member: ConversationMember,
    val memberMe: InterestsMember,
    val markAsReadData: MarkAsReadData?,
    val informationCards: List<MemberRestriction>,
    val quotasRemaining: Int?,
    val displayInput: Boolean,
    val isMemberTyping : Boolean,
    val hasReadReceiptRights: Boolean

)
