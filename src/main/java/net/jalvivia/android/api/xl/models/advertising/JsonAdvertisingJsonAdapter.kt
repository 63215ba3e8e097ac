/*
 * Converts JsonAdvertising to and from a JSON object with the keys configuration and segmentation.
 * Reading makes a single pass over the object. It hands configuration to the configuration adapter
 * that Moshi supplies and segmentation to a Map<String, Any> adapter, skipping unknown keys.
 * Writing emits both keys in a fixed order and passes null fields to the delegates.
 */
package net.jalvivia.android.api.xl.models.advertising

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class JsonAdvertisingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAdvertising>() {
  private val options: JsonReader.Options = JsonReader.Options.of("configuration", "segmentation")

  private val nullableJsonAdvertisingConfigurationAdapter:
      JsonAdapter<JsonAdvertisingConfiguration?> = moshi.adapter(JsonAdvertisingConfiguration::class.java,
      emptySet(), "configuration")

  /**
   * The map type is built at runtime because a plain Class object cannot carry the String and Any
   * type arguments.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "segmentation")

  override fun toString(): String = "GeneratedJsonAdapter(JsonAdvertising)"

  override fun fromJson(reader: JsonReader): JsonAdvertising {
    var configuration: JsonAdvertisingConfiguration? = null
    // Stays null when the key is missing or its value is JSON null.
    var segmentation: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> configuration = nullableJsonAdvertisingConfigurationAdapter.fromJson(reader)
        1 -> segmentation = nullableMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsonAdvertising(
        configuration = configuration,
        segmentation = segmentation
    )
  }

  override fun toJson(writer: JsonWriter, value: JsonAdvertising?) {
    // A null argument throws instead of writing JSON null, so callers that need null output must
    // wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configuration")
    nullableJsonAdvertisingConfigurationAdapter.toJson(writer, value.configuration)
    writer.name("segmentation")
    nullableMapOfStringAnyAdapter.toJson(writer, value.segmentation)
    writer.endObject()
  }
}
