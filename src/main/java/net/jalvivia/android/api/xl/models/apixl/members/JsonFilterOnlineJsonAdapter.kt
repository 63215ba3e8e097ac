/*
 * Reads and writes JsonFilterOnline as a JSON object holding one boolean "value". fromJson
 * consumes the whole object and skips unrecognised names. It then fails when "value" was missing,
 * and a JSON null for it also fails. toJson writes the single field back.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JsonFilterOnlineJsonAdapter(moshi: Moshi) : JsonAdapter<JsonFilterOnline>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "value")

  public override fun fromJson(reader: JsonReader): JsonFilterOnline {
    var value: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the key appears more than once, the last occurrence wins.
          value = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
               reader)       }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Construction happens only after endObject, so the reader has already consumed the closing
    // brace.
    return JsonFilterOnline(value ?: throw Util.missingProperty("value__", "value", reader))
  }

  public override fun toJson(writer: JsonWriter, value: JsonFilterOnline?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("value")
    booleanAdapter.toJson(writer, value.value)

    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(JsonFilterOnline)"
}
