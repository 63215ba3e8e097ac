/*
 * Converts JsonDateAreaBlockBackground to and from a JSON object with the required string keys
 * "squared" and "banner". fromJson reads the keys in any order and skips unknown ones. It throws
 * if a value is JSON null and, after the object closes, if either key never appeared. toJson
 * writes both keys.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("UNCHECKED_CAST")
public class JsonDateAreaBlockBackgroundJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonDateAreaBlockBackground>() {
  private val options: JsonReader.Options = JsonReader.Options.of("squared", "banner")

  /**
   * One String adapter serves both properties; the "squared" name only labels it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "squared")

  public override fun fromJson(reader: JsonReader): JsonDateAreaBlockBackground {
    var squared: String? = null
    var banner: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> squared = stringAdapter.fromJson(reader) ?: throw unexpectedNull("squared", "squared",
            reader)
        1 -> banner = stringAdapter.fromJson(reader) ?: throw unexpectedNull("banner", "banner",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only here, after endObject, so the error names the property that
    // never appeared.
    return JsonDateAreaBlockBackground(
        squared = squared ?: throw missingProperty("squared", "squared", reader),
        banner = banner ?: throw missingProperty("banner", "banner", reader)
    )
  }

  /**
   * A null value throws here; callers who want null written must wrap the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: JsonDateAreaBlockBackground?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("squared")
    stringAdapter.toJson(writer, value.squared)
    writer.name("banner")
    stringAdapter.toJson(writer, value.banner)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(JsonDateAreaBlockBackground)"
}
