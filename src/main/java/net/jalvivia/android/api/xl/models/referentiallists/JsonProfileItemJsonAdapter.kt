/*
 * Reads and writes JsonProfileItem as an object with four optional keys. A single String adapter
 * serves type, title and question, and a list adapter decodes "values". Unknown keys are skipped,
 * and any key that is missing or null stays null.
 */
package net.jalvivia.android.api.xl.models.referentiallists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class JsonProfileItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonProfileItem>() {
  private val options: Options = Options.of("type", "values", "title", "question")

  /**
   * Nullable String adapter shared by three fields; the name "type" given here is only the label
   * passed to moshi.adapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Built from the parameterized type List<JsonPairIdText>, so each element goes through the
   * JsonPairIdText adapter, and an element without "id" makes the whole item fail.
   */
  private val valuesAdapter: JsonAdapter<List<JsonPairIdText>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JsonPairIdText::class.java),
          emptySet(), "values")

  override fun fromJson(reader: JsonReader): JsonProfileItem {
    reader.beginObject()
    var type: String? = null
    var values: List<JsonPairIdText>? = null
    var title: String? = null
    var question: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null checks: an explicit null and a missing key both leave the field null.
        0 -> type = stringAdapter.fromJson(reader)
        1 -> values = valuesAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        3 -> question = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Input {} yields an item with all four fields null, the same as the defaults.
    return JsonProfileItem(
        type = type,
        values = values,
        title = title,
        question = question
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonProfileItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written, even for null fields, in options order.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("values")
    valuesAdapter.toJson(writer, value_.values)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(JsonProfileItem)"
}
