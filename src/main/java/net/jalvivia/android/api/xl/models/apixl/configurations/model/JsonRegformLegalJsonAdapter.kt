/*
 * Converts JsonRegformLegal to and from a JSON object whose only recognized key is type, using a
 * nullable String delegate. Every other key is skipped on read.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class JsonRegformLegalJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonRegformLegal>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  public override fun fromJson(reader: JsonReader): JsonRegformLegal {
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Both a missing type and an explicit null give null, and a repeated type key keeps the
        // last value.
        0 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName consumes no name when it returns -1, so skipName must come before
          // skipValue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsonRegformLegal(
        type = type
    )
  }

  /**
   * Writes the single type key. A null instance throws NullPointerException unless the adapter is
   * wrapped with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: JsonRegformLegal?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("JsonRegformLegal").append(')')
  }
}
