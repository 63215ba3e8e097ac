/*
 * Reads and writes JsonIntegerRange as a JSON object with two keys, sharing one Int delegate for
 * both fields. Unknown keys are skipped, and both keys must be present and non-null.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JsonIntegerRangeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonIntegerRange>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

  /**
   * One delegate serves both min and max, since both are Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "min")

  public override fun fromJson(reader: JsonReader): JsonIntegerRange {
    var min: Int? = null
    var max: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
        // Duplicate keys keep the last value: {"min":1,"max":5,"min":3} yields min 3. Nothing here
        // relates min to max, so a min greater than max is accepted.
        1 -> max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsonIntegerRange(
        min = min ?: throw Util.missingProperty("min", "min", reader),
        max = max ?: throw Util.missingProperty("max", "max", reader)
    )
  }

  /**
   * Writes min, then max. A null instance throws unless the adapter is wrapped with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: JsonIntegerRange?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    intAdapter.toJson(writer, value.min)
    writer.name("max")
    intAdapter.toJson(writer, value.max)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("JsonIntegerRange").append(')')
  }
}
