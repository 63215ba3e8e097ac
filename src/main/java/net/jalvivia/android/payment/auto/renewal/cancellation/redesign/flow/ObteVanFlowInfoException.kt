/*
 * Extends Throwable rather than Exception; both constructor arguments are optional.
 */
package net.jalvivia.android.payment.auto.renewal.cancellation.redesign.flow

class ObteVanFlowInfoException(s: String? = null, t: Throwable? = null) : Throwable(s, t)
