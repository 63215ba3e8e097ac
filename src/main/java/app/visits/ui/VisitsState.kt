package app.visits.ui

import app.member.list.MemberListViewData

/**
 * Each value is one screen state; LoadingState is a single shared instance and the others compare
 * by value.
 */
sealed class VisitsState {
    object LoadingState : VisitsState()

    data class List(val memberList: MemberListViewData) : VisitsState()

    data class PaymentWithList(
        val message: String,
        val memberList: MemberListViewData
    ) : VisitsState()

    data class Empty(val withPayment: Boolean) : VisitsState()

    /**
     * trackingLabel defaults to null, but this presenter always sets it to "Available" or "Buy".
     */
    data class EmptyWithBoost(
        val boostRemaining: Boolean,
        val hasNoPhoto: Boolean,
        val hasNotValidPhoto: Boolean,
        val buttonText: String,
        val trackingLabel: String? = null
    ) : VisitsState()
}
