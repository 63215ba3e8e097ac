/*
 * Defines the closed set of visits screen states: a loading state, two states carrying a formatted
 * member list, and two empty variants, one flagging payment and one describing a boost offer.
 */
package app.visits.ui

import app.member.list.MemberListViewData

sealed class VisitsState {
    object LoadingState : VisitsState()

    /** The states that show a member list. */
    interface ListState {
        val memberList: MemberListViewData
    }

    data class List(override val memberList: MemberListViewData) : VisitsState(), ListState

    data class PaymentWithList(
        val message: String,
        override val memberList: MemberListViewData
    ) : VisitsState(), ListState

    data class Empty(val withPayment: Boolean) : VisitsState()

    data class EmptyWithBoost(
        val boostRemaining: Boolean,
        val hasNoPhoto: Boolean,
        val hasNotValidPhoto: Boolean,
        val buttonText: String,
        val trackingLabel: String? = null
    ) : VisitsState()
}
