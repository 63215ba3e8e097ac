/*
 * Maps JsonFilterDistance to and from a JSON object with integer fields "value" and
 * "default_value". fromJson reads each name once and dispatches by its index in the options table.
 * It skips unknown names together with their values, and it constructs the result only when both
 * fields were seen. toJson writes both fields through a single shared Int adapter.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JsonFilterDistanceJsonAdapter(moshi: Moshi) : JsonAdapter<JsonFilterDistance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "default_value")

  /**
   * A single adapter serves both fields, because both are non-null Ints.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "value")

  public override fun fromJson(reader: JsonReader): JsonFilterDistance {
    var value: Int? = null
    var defaultValue: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        1 -> {
          defaultValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultValue",
              "default_value", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding the value as well keeps the reader on the next name; for
          // {"value":5,"unit":"km","default_value":10} the result is value 5 and defaultValue 10.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Each field is checked after the loop, so the JSON keys may appear in either order.
    return JsonFilterDistance(value ?: throw Util.missingProperty("value__", "value", reader),
        defaultValue ?: throw Util.missingProperty("defaultValue", "default_value", reader))
  }

  public override fun toJson(writer: JsonWriter, value: JsonFilterDistance?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer, value.value)

    writer.name("default_value")
    intAdapter.toJson(writer, value.defaultValue)

    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(JsonFilterDistance)"
}
