/*
 * Reads and writes JsonCatalog, whose single required "catalog" property is handed on to the
 * JsonCatalogItem adapter. That adapter in turn reads categories of products and their special
 * offers.
 */
package net.jalvivia.android.api.xl.models.apixl.eligibility

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class JsonCatalogJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonCatalog>() {

  private val options: JsonReader.Options = JsonReader.Options.of("catalog")

  private val catalogItemAdapter: JsonAdapter<JsonCatalogItem> =
    moshi.adapter(JsonCatalogItem::class.java, emptySet(), "catalog")

  override fun fromJson(reader: JsonReader): JsonCatalog {
    var catalog: JsonCatalogItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A "catalog": null value fails here with unexpectedNull. Other keys are skipped whatever
        // their values.
        0 -> catalog = catalogItemAdapter.fromJson(reader) ?: throw
            unexpectedNull("catalog", "catalog", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without a "catalog" key, such as {}, fails with missingProperty rather than using
    // any default.
    return JsonCatalog(
        catalog = catalog ?: throw missingProperty("catalog", "catalog", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonCatalog?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("catalog")
    catalogItemAdapter.toJson(writer, value_.catalog)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("JsonCatalog").append(')') }
}
