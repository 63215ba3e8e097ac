/*
 * Reads and writes JsonFilterExtendedMode as a JSON object with a single boolean "value". fromJson
 * loops over the object's names, keeps "value" and skips any other name with its value. It then
 * fails if "value" never appeared. toJson writes only that one field.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JsonFilterExtendedModeJsonAdapter(moshi: Moshi) :
    JsonAdapter<JsonFilterExtendedMode>() {
  /**
   * Only "value" is recognised, so selectName returns 0 for it and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "value")

  public override fun fromJson(reader: JsonReader): JsonFilterExtendedMode {
    var value: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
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

    // An object such as {} or {"other":true} reaches this point with value null, so construction
    // throws missingProperty.
    return JsonFilterExtendedMode(value ?: throw Util.missingProperty("value__", "value", reader))
  }

  public override fun toJson(writer: JsonWriter, value: JsonFilterExtendedMode?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("value")
    booleanAdapter.toJson(writer, value.value)

    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(JsonFilterExtendedMode)"
}
