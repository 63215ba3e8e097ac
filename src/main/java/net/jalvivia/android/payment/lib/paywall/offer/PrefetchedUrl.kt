/*
 * Holds a generated offer URL with its category and its creation time in epoch milliseconds.
 */
package net.jalvivia.android.payment.lib.paywall.offer

data class PrefetchedUrl(
  val rateCardCategory: String,
  val url: String,
  val timestamp: Long = System.currentTimeMillis()
)
