/*
 * Converts a JSON object with integer-list fields "value" and "default_value" to and from
 * JsonFilterAge. fromJson reads the object's names in one pass and matches each against the
 * options table, then builds the result only if both fields were present. toJson writes both
 * fields in a fixed order through the same list adapter.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class JsonFilterAgeJsonAdapter(moshi: Moshi) : JsonAdapter<JsonFilterAge>() {
  /**
   * Indexes 0 and 1 follow this order and pick the branches in fromJson, so reordering these names
   * would swap the two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "default_value")

  private val intListAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "value")

  public override fun fromJson(reader: JsonReader): JsonFilterAge {
    var value: List<Int>? = null
    var defaultValue: List<Int>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for this key throws at once rather than leaving the field unset.
          value = intListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        1 -> {
          defaultValue = intListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultValue",
              "default_value", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A key absent from the input leaves its variable null, so construction throws missingProperty
    // naming that key.
    return JsonFilterAge(value ?: throw Util.missingProperty("value__", "value", reader),
        defaultValue ?: throw Util.missingProperty("defaultValue", "default_value", reader))
  }

  public override fun toJson(writer: JsonWriter, value: JsonFilterAge?) {
    // Null input is rejected here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("value")
    intListAdapter.toJson(writer, value.value)

    writer.name("default_value")
    intListAdapter.toJson(writer, value.defaultValue)

    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(JsonFilterAge)"
}
