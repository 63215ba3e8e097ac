/*
 * Converts JsonAds to and from a JSON object with one key, "slots", passing its value to the
 * JsonSlots adapter from Moshi. Because slots is nullable, no mask or reflection is needed: an
 * absent key simply yields null.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class JsonAdsJsonAdapter(moshi: Moshi) : JsonAdapter<JsonAds>() {
  private val options: JsonReader.Options = JsonReader.Options.of("slots")

  private val slotsAdapter: JsonAdapter<JsonSlots> = moshi.adapter(JsonSlots::class.java, emptySet(), "slots")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("JsonAds").append(')')
    }

  override fun fromJson(reader: JsonReader): JsonAds {
    var slots: JsonSlots? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated slots key overwrites the earlier one, so the last value wins.
        0 -> slots = slotsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsonAds(
        slots = slots
    )
  }

  /**
   * Always writes the slots name, even when the value is null, and leaves null handling to
   * slotsAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: JsonAds?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slots")
    slotsAdapter.toJson(writer, value_.slots)
    writer.endObject()
  }
}
