/*
 * Reads and writes JsonGalbeZaQuotas as a JSON object whose only known key is remaining. fromJson
 * matches names against options and passes the value to intAdapter. It fails when that count is
 * missing or null. toJson writes the field back under the same name.
 */
package net.jalvivia.android.api.xl.models.apixl.galbeza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonGalbeZaQuotasJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonGalbeZaQuotas>() {
  private val options: JsonReader.Options = JsonReader.Options.of("remaining")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "remaining")

  override fun fromJson(reader: JsonReader): JsonGalbeZaQuotas {
    // Kept nullable so that a missing key can be told apart from any real count, including 0.
    var remaining: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once. If the key repeats, the last value wins.
        0 -> remaining = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remaining",
            "remaining", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed, so the missing-key error names the reader's
    // position past the object.
    return JsonGalbeZaQuotas(
        remaining = remaining ?: throw Util.missingProperty("remaining", "remaining", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: JsonGalbeZaQuotas?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remaining")
    intAdapter.toJson(writer, value.remaining)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("JsonGalbeZaQuotas").append(')')
    }
}
