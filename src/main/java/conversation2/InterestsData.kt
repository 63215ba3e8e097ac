package conversation2

import app.reflist.ReferentialItem

/**
 * markAsReadData is null when nothing remains to mark; informationCards may list several
 * restrictions together.
 */
data class InterestsData(
        val interests : List<ReferentialItem>,
        val member : ConversationMember,
        val memberMe : InterestsMember,
        val markAsReadData : MarkAsReadData?, // null if already marked as read, else used to do the mark as read
        val informationCards : List<MemberRestriction>,
        val quotasRemaining : Int?,
        val displayInput : Boolean
)
