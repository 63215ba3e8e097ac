/*
 * Models the rescue screen's state as either unknown or a success that carries its view data.
 */
package net.jalvivia.android.payment.rescue

import payment.rescue.PaymentRescueViewData

sealed class PaymentRescueState {
    object Unknown : PaymentRescueState()
    data class Success(val data: PaymentRescueViewData) : PaymentRescueState()
}
