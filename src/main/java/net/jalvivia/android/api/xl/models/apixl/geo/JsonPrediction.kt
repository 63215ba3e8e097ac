/*
 * Holds one place suggestion: provider id and name, display name, country, coordinates and
 * optional extra location text. Every field except additional_location_info is non-null, so input
 * missing any of them cannot be turned into an instance.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonPrediction(
  val provider_place_id: String,
  val provider_name: String,
  val name: String,
  val country_code: String,
  val country_name: String,
  val latitude: Double,
  val longitude: Double,
  val additional_location_info: String?
){
    /**
     * Prints every property with its name, in declaration order.
     */
    override fun toString(): String {
        return "JsonPrediction(" +
          "provider_place_id=$provider_place_id, " +
          "provider_name=$provider_name, " +
          "name=$name, " +
          "country_code=$country_code, " +
          "country_name=$country_name, " +
          "latitude=$latitude, " +
          "longitude=$longitude, " +
          "additional_location_info=$additional_location_info" +
          ")"
    }

}
