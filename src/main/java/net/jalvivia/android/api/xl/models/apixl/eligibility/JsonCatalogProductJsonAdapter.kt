/*
 * Reads and writes a JsonCatalogProduct object whose JSON keys are "name" and "so". The "so" key
 * carries the specialOffers list, and each of its elements goes through Moshi's JsonSpecialOffer
 * adapter. "name" must be present and non-null. "so" may be absent or null, and both cases leave
 * specialOffers null.
 */
package net.jalvivia.android.api.xl.models.apixl.eligibility

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class JsonCatalogProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonCatalogProduct>() {

  /**
   * selectName index 1 ("so") feeds the specialOffers property, so the JSON key and the Kotlin
   * name differ.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "so")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "name")

  private val specialOffersAdapter:
      JsonAdapter<List<JsonSpecialOffer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JsonSpecialOffer::class.java),
      emptySet(), "so")

  override fun fromJson(reader: JsonReader): JsonCatalogProduct {
    var name: String? = null
    var specialOffers: List<JsonSpecialOffer>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        // No null check here, so "so": null and a missing "so" both produce null.
        1 -> specialOffers = specialOffersAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only name is checked after the loop. For example, {"so": []} fails with missingProperty for
    // name.
    return JsonCatalogProduct(
        name = name ?: throw missingProperty("name", "name", reader),
        specialOffers = specialOffers
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonCatalogProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    // Both keys are written on every call, and a null specialOffers is passed to the adapter as
    // null.
    writer.name("so")
    specialOffersAdapter.toJson(writer, value_.specialOffers)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("JsonCatalogProduct").append(')') }
}
