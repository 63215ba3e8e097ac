package feed

import app.list.ListPresentation
import app.member.list.SimpleMemberViewData
import reactivation.ReactivationViewData

/**
 * A row of a member feed list (app.feed.list.FeedAdapter): a member, a member past the free limit
 * shown blurred, a text header, the reactivation promotion card or the boost card.
 */
sealed class FeedItem {

    data class Member(val member: SimpleMemberViewData) : FeedItem()

    /** isAction: a tap on the blurred member opens the payment (onBlurredMemberClick). */
    data class BlurredMember(val member: SimpleMemberViewData, val isAction: Boolean) : FeedItem()

    data class Text(val text: String) : FeedItem()

    data class Promo(val data: ReactivationViewData) : FeedItem()

    data class Boost(val presentation: ListPresentation) : FeedItem()
}
