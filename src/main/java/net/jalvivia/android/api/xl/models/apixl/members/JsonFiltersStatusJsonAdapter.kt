/*
 * Reads and writes JsonFiltersStatus as a JSON object holding one boolean under
 * "has_custom_filters", which is handled by a Boolean adapter from Moshi. The class has no
 * defaulted parameter, so fromJson always calls the constructor directly.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JsonFiltersStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonFiltersStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("has_custom_filters")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasCustomFilters")

  public override fun toString(): String = "GeneratedJsonAdapter(" + "JsonFiltersStatus" + ")"

  /**
   * A JSON null throws unexpectedNull and an absent key throws missingProperty once the object is
   * closed; other keys are skipped, and a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): JsonFiltersStatus {
    var hasCustomFilters: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hasCustomFilters = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasCustomFilters", "has_custom_filters", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsonFiltersStatus(
        hasCustomFilters = hasCustomFilters ?: throw Util.missingProperty("hasCustomFilters", "has_custom_filters", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: JsonFiltersStatus?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("has_custom_filters")
    booleanAdapter.toJson(writer, value.hasCustomFilters)
    writer.endObject()
  }
}
