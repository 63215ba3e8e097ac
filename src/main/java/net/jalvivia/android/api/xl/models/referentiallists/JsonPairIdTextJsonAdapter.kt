/*
 * Reads and writes JsonPairIdText as an object with required "id" and "text" keys. fromJson fills
 * nullable locals as names match, skips unknown keys, then builds the pair. It fails on an
 * explicit null or on a missing key.
 */
package net.jalvivia.android.api.xl.models.referentiallists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonPairIdTextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonPairIdText>() {
  private val options: Options = Options.of("id", "text")

  /**
   * Uses the primitive int type, so a JSON null or a non-number in "id" fails inside this adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "text")

  override fun fromJson(reader: JsonReader): JsonPairIdText {
    reader.beginObject()
    var id: Int? = null
    var text: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "id": null throws at once, instead of leaving id unset and failing later as
        // missing.
        0 -> id =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A key that never appeared is still null here and throws missingProperty; for example
    // {"id":3} fails on "text".
    return JsonPairIdText(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonPairIdText?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes both keys every time, "id" first, matching the options order.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(JsonPairIdText)"
}
