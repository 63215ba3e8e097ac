/*
 * Wraps a single required token string read from the provider_user_token JSON key.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProviderUserToken(

  @Json(name = "provider_user_token")
  val providerUserToken: String,

)
