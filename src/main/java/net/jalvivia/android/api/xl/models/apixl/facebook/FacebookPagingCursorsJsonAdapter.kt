/*
 * Reads and writes FacebookPagingCursors, in which after and before are both required non-null
 * strings. fromJson stores each value in a local as its key appears and skips unknown keys. It
 * checks for absent keys only after endObject. toJson writes after and then before.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacebookPagingCursorsJsonAdapter(moshi: Moshi) :
    JsonAdapter<FacebookPagingCursors>() {
  private val options: JsonReader.Options = JsonReader.Options.of("after", "before")

  /**
   * One String adapter serves both keys because both have the same non-null type, even though the
   * name passed here is after.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "after")

  override fun fromJson(reader: JsonReader): FacebookPagingCursors {
    var after: String? = null
    var before: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key fails at once, and the error names that key.
        0 -> after = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("after", "after",
            reader)
        1 -> before = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("before",
            "before", reader)
        -1 -> {
          // An unknown key is skipped together with its whole value, including any nested object,
          // so that the reader stays aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // after is checked before before, so if both keys are absent the error names after.
    return FacebookPagingCursors(
        after = after ?: throw Util.missingProperty("after", "after", reader),
        before = before ?: throw Util.missingProperty("before", "before", reader))
  }

  override fun toJson(writer: JsonWriter, value_: FacebookPagingCursors?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("after")
    stringAdapter.toJson(writer, value_.after)
    writer.name("before")
    stringAdapter.toJson(writer, value_.before)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FacebookPagingCursors").append(')') }
}
