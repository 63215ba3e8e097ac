/*
 * Serializable finalize request body. The purchase token and failure reason are null unless given.
 */
package net.jalvivia.android.payment.lib.paywall.provisioning

import kotlinx.serialization.Serializable

@Serializable
data class PostFinalizeBody(
  val contextId: String,
  val pspPurchaseToken: String? = null,
  val pspFailureReason: String? = null,
)
