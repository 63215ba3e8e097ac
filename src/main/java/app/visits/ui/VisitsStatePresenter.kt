/*
 * Adapts ElsaDexView callbacks into VisitsState values. List callbacks run the domain MemberList
 * through MemberListFormatter, while boost and payment callbacks pick string resources by their
 * flags or visitor count. Each callback calls onState directly, so the host receives states in
 * callback order.
 */
package app.visits.ui

import android.content.res.Resources
import app.R
import app.member.list.MemberListFormatter
import member.model.MemberList
import elsadex.get.presentation.ElsaDexView
import lanmeria.ElsaDex

/**
 * Turns each ElsaDexView callback into exactly one VisitsState passed to onState; the presenter
 * keeps no state of its own.
 */
class VisitsStatePresenter(
    private val onState: (VisitsState) -> Unit,
    private val resources: Resources,
    private val memberListFormatter: MemberListFormatter
) : ElsaDexView {

    override fun showAlreadyBoosted() {
        onState(VisitsState.LoadingState)
    }

    override fun showBoostList(memberList: MemberList) {
        onState(VisitsState.List(memberListFormatter.formatList(memberList)))
    }

    override fun showElsaDexOffer(elsaDex: ElsaDex) {
        val boostRemaining = elsaDex.hasUnusedBoosts
        val hasNoPhoto = elsaDex.hasNoPhoto
        val hasNotValidPhoto = elsaDex.hasNoValidPhoto

        // Both the button text and the tracking label depend on hasUnusedBoosts. With unused
        // boosts the user gets the available wording and the label Available; otherwise the buy
        // wording and the label Buy.
        val buttonText = if (elsaDex.hasUnusedBoosts) {
            resources.getString(R.string.boost_button_available)
        } else {
            resources.getString(R.string.boost_button_buy)
        }

        val tracking = if (elsaDex.hasUnusedBoosts) {
            "Available"
        } else {
            "Buy"
        }

        onState(
            VisitsState.EmptyWithBoost(
                boostRemaining = boostRemaining,
                hasNoPhoto = hasNoPhoto,
                hasNotValidPhoto = hasNotValidPhoto,
                buttonText = buttonText,
                trackingLabel = tracking
            )
        )
    }

    override fun showBoostable(withPayment: Boolean) {
        onState(VisitsState.Empty(withPayment))
    }

    /**
     * The title string and the formatted list travel together in one PaymentWithList state.
     */
    override fun presentPaymentWithList(memberList: MemberList, visitorsCount: Int) {
        val visitortitle = visitTitle(visitorsCount)
        onState(VisitsState.PaymentWithList(visitortitle, memberListFormatter.formatList(memberList)))
    }

    /**
     * Chooses a title by count: 0 and 1 share the zero-visit string, and 2 through 99 format the
     * count into the several-visits string (5 gives that string filled with 5). Any other value,
     * such as 150, gets the lot-of-visits string.
     */
    private fun visitTitle(visitorsCount: Int): String = if (visitorsCount == 0 || visitorsCount == 1) {
        resources.getString(R.string.visit_title_zero_visit)
    } else if (visitorsCount in 2..99) {
        resources.getString(R.string.visit_title_several_visits).format(visitorsCount)
    } else {
        resources.getString(R.string.visit_title_lot_of_visits)
    }
}
