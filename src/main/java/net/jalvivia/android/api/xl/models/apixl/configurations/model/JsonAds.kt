/*
 * Wraps an optional slots value read from the JSON key "slots"; a missing or null key leaves it
 * null.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAds(

   @param:Json(name = "slots") val slots: JsonSlots?

){
   override fun toString(): String {
	  return "JsonAds(slots=$slots)"
   }
}
