/*
 * Holds the Algolia API key and application id, each optional, mapped from the JSON keys
 * "algolia_api_key" and "algolia_application_id".
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAlgoliaConfiguration(

   @param:Json(name = "algolia_api_key") val jsonAlgoliaApiKey: String?,

   @param:Json(name = "algolia_application_id") val jsonAlgoliaApplicationId: String?

){
   override fun toString(): String {
	  return "JsonAlgoliaConfiguration(jsonAlgoliaApiKey=$jsonAlgoliaApiKey, jsonAlgoliaApplicationId=$jsonAlgoliaApplicationId)"
   }
}
