/*
 * Converts JsonDistance to and from a JSON object. fromJson walks the object's keys and hands each
 * value to a matching delegate adapter, then checks the required fields before building the
 * instance. toJson writes the three keys in a fixed order. The delegates are fetched from the
 * Moshi instance once, in the constructor, and reused on every call.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class JsonDistanceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonDistance>() {
  /**
   * Key table for selectName. Indices 0, 1 and 2 match the branches in fromJson, so reordering
   * these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("unit", "value", "options")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "unit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "options")

  public override fun fromJson(reader: JsonReader): JsonDistance {
    var unit: String? = null
    var value: Int? = null
    // This local shadows the options field, which is why selectName below uses this.options.
    var options: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> unit = nullableStringAdapter.fromJson(reader)
        // A later duplicate key overwrites an earlier one. A JSON null for value is rejected
        // instead of being stored.
        1 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)

        2 -> options = nullableListOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "options_", "options", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing value or options throws here, while a missing unit just stays null. For example,
    // {"value":5,"options":[1]} parses with unit null.
    return JsonDistance(
        unit = unit,
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        options = options ?: throw Util.missingProperty("options_", "options", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: JsonDistance?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value.unit)
    writer.name("value")
    intAdapter.toJson(writer, value.value)
    writer.name("options")
    nullableListOfIntAdapter.toJson(writer, value.options)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("JsonDistance").append(')')
  }
}
