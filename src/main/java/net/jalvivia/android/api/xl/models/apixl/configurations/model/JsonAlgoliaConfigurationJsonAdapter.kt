/*
 * Converts JsonAlgoliaConfiguration to and from a JSON object with two string keys. fromJson
 * matches names against a two-entry options table, fills whichever fields appear and skips unknown
 * keys. Both fields are nullable, so it calls the constructor directly. toJson writes both keys in
 * the same order.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class JsonAlgoliaConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<JsonAlgoliaConfiguration>() {
  /**
   * Option order matters: selectName returns 0 for "algolia_api_key" and 1 for
   * "algolia_application_id", matching the when branches below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("algolia_api_key", "algolia_application_id")

  /**
   * One String adapter serves both fields, since they share a type and have no qualifiers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonAlgoliaApiKey")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("JsonAlgoliaConfiguration").append(')')
    }

  override fun fromJson(reader: JsonReader): JsonAlgoliaConfiguration {
    var jsonAlgoliaApiKey: String? = null
    var jsonAlgoliaApplicationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> jsonAlgoliaApiKey = stringAdapter.fromJson(reader)
        // For example, {"algolia_application_id":"x"} sets only this field and leaves the API key
        // null.
        1 -> jsonAlgoliaApplicationId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsonAlgoliaConfiguration(
        jsonAlgoliaApiKey = jsonAlgoliaApiKey,
        jsonAlgoliaApplicationId = jsonAlgoliaApplicationId
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonAlgoliaConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("algolia_api_key")
    stringAdapter.toJson(writer, value_.jsonAlgoliaApiKey)
    writer.name("algolia_application_id")
    stringAdapter.toJson(writer, value_.jsonAlgoliaApplicationId)
    writer.endObject()
  }
}
