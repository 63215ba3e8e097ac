package net.jalvivia.android.payment.lib.paywall.offer

import android.location.Location
import arrow.model.CustomerContext

class GenerateUrlMapper {

  fun createBody(
    rateCardCategory: String,
    displayLocale: String,
    metadata: Map<String, String>? = null,
    customerContext: CustomerContext? = null,
    location: Location? = null
  ) = PostGenerateUrlBody(
    context = CONTEXT,
    locale = displayLocale,
    category = rateCardCategory,
    metadata = metadata,
    locations = LocationMapper.withLocation(customerContext, location)?.let { LocationMapper.toLocations(it) }
  )

  fun mapResponse(response: PostGenerateUrlResponse) =
    OfferResult.UrlOffer(url = response.url)

  fun mapPrefetched(prefetchedUrl: PrefetchedUrl): OfferResult.UrlOffer =
    OfferResult.UrlOffer(prefetchedUrl.url)

  companion object {
    private const val CONTEXT = "ANDROID_APP"
  }
}
