/*
 * Converts an object with a single required sections key to and from JSON. The nested value is
 * passed to the JsonSections adapter. fromJson skips unknown keys and fails when sections is null
 * or missing. toJson always writes the one key.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class JsonLiveAreaSectionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonLiveAreaSections>() {
  /**
   * selectName returns index 0 for sections and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sections")

  private val sectionsAdapter: JsonAdapter<JsonSections> =
      moshi.adapter(JsonSections::class.java, emptySet(), "sections")

  public override fun fromJson(reader: JsonReader): JsonLiveAreaSections {
    var sections: JsonSections? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws at once. Because sections has no default, no mask is kept.
        0 -> sections = sectionsAdapter.fromJson(reader) ?: throw unexpectedNull("sections",
            "sections", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, sections is still null here, so missingProperty throws.
    return JsonLiveAreaSections(
        sections = sections ?: throw missingProperty("sections", "sections", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JsonLiveAreaSections?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sections")
    sectionsAdapter.toJson(writer, value_.sections)
    writer.endObject()
  }

  /**
   * 21 + 20 + 1 characters gives a capacity of 42.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("JsonLiveAreaSections").append(')') }
}
