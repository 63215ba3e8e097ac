/*
 * Converts JsonAdvertisingConfiguration to and from a JSON object with the keys display_ads and
 * pressure. fromJson walks the object once. It sends each known key to a delegate adapter built in
 * the constructor, skips any other key, then builds the instance. toJson writes both keys in a
 * fixed order, so null fields are written through the delegates rather than left out.
 */
package net.jalvivia.android.api.xl.models.advertising

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonAdvertisingConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAdvertisingConfiguration>() {
  /**
   * The order here sets what selectName returns: 0 for display_ads and 1 for pressure.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("display_ads", "pressure")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "display_ads")

  private val nullableJsonAdvertisingPressureAdapter:
      JsonAdapter<JsonAdvertisingPressure?> = moshi.adapter(JsonAdvertisingPressure::class.java,
      emptySet(), "pressure")

  override fun toString(): String = "GeneratedJsonAdapter(JsonAdvertisingConfiguration)"

  override fun fromJson(reader: JsonReader): JsonAdvertisingConfiguration {
    // Keys missing from the input leave these null, and a repeated key overwrites the earlier
    // value.
    var displayAds: Boolean? = null
    var pressure: JsonAdvertisingPressure? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayAds = nullableBooleanAdapter.fromJson(reader)
        1 -> pressure = nullableJsonAdvertisingPressureAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsonAdvertisingConfiguration(
        displayAds = displayAds,
        pressure = pressure
    )
  }

  override fun toJson(writer: JsonWriter, value: JsonAdvertisingConfiguration?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display_ads")
    nullableBooleanAdapter.toJson(writer, value.displayAds)
    writer.name("pressure")
    nullableJsonAdvertisingPressureAdapter.toJson(writer, value.pressure)
    writer.endObject()
  }
}
