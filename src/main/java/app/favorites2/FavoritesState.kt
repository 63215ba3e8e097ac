/*
 * Closed set of favorites screen states: an error placeholder, a formatted list, an empty screen
 * with or without payment, a boost promo, or a payment title over a list.
 */
package app.favorites2

import app.member.list.MemberListViewData

sealed class FavoritesState {

	object Placeholder : FavoritesState()
	data class List(val memberList: MemberListViewData) : FavoritesState()
	data class Empty(val withPayment: Boolean) : FavoritesState()
	data class EmptyWithBoost(val boostRemaining: Boolean,
	                     val hasNoPhoto: Boolean,
	                     val hasNotValidPhoto: Boolean,
	                     val buttonText: String,
	                     val trackingLabel: String? = null) : FavoritesState()
	data class PaymentWithList(
		val message: String,
		val memberList: MemberListViewData
	) : FavoritesState()
}
