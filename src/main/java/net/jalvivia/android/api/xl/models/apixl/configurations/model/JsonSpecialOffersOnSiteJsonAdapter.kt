/*
 * Converts JsonSpecialOffersOnSite to and from JSON with Moshi. fromJson walks the object's keys,
 * keeps only "aggressive_promo_price" and skips the rest, while toJson writes that one key back.
 * Both directions pass the string through one adapter taken from the Moshi instance at
 * construction.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonSpecialOffersOnSiteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonSpecialOffersOnSite>() {
  /**
   * selectName returns 0 for this key's position in the list and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("aggressive_promo_price")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "aggressivePromoPrice")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("JsonSpecialOffersOnSite").append(')') }

  override fun fromJson(reader: JsonReader): JsonSpecialOffersOnSite {
    // Stays null when the key is absent, so a missing field and an explicit JSON null give the
    // same result.
    var aggressivePromoPrice: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> aggressivePromoPrice = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsonSpecialOffersOnSite(
      aggressivePromoPrice = aggressivePromoPrice
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonSpecialOffersOnSite?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aggressive_promo_price")
    stringAdapter.toJson(writer, value_.aggressivePromoPrice)
    writer.endObject()
  }
}
