/*
 * Wraps a single optional Place, which JsonPlaceResultJsonAdapter reads from and writes to JSON.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonPlaceResult(var place: Place? = null) {

    override fun toString(): String = StringBuilder()
      .append("JsonPlaceResult(")
      .append("places=$place")
      .append(")")
      .toString()

}
