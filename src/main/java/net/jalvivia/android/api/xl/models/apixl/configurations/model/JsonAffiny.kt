/*
 * Holds an optional package name read from the JSON key "package_name"; a missing or null key
 * leaves it null.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAffiny(

   @param:Json(name = "package_name") val packageName: String?

){
   override fun toString(): String {
	  return "JsonAffiny(packageName=$packageName)"
   }
}
