/*
 * Turns offer inputs into a PostGenerateUrlBody, and turns either a fresh PostGenerateUrlResponse
 * or a PrefetchedUrl into the same OfferResult.Success, which carries only the URL.
 */
package net.jalvivia.android.payment.lib.paywall.offer

import android.location.Location
import arrow.model.CustomerContext

class GenerateUrlMapper {

  /**
   * LocationMapper.applyLocation first merges the location into the customer context. Only a
   * non-null result is converted to JSON; otherwise the field stays null.
   */
  internal fun createBody(
    rateCardCategory: String,
    displayLocale: String,
    metadata: Map<String, String>? = null,
    customerContext: CustomerContext? = null,
    location: Location? = null
  ) = PostGenerateUrlBody(
    platform = CONTEXT,
    displayLocale = displayLocale,
    rateCardCategory = rateCardCategory,
    tracking = metadata,
    customerContext = LocationMapper.applyLocation(customerContext, location)?.let { LocationMapper.toCustomerContextJson(it) }
  )

  internal fun mapResponse(response: PostGenerateUrlResponse) =
    OfferResult.Success(url = response.url)

  fun mapPrefetched(prefetchedUrl: PrefetchedUrl): OfferResult.Success =
    OfferResult.Success(prefetchedUrl.url)

  companion object {
    private const val CONTEXT = "ANDROID_APP"
  }
}
