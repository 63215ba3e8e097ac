/*
 * Reads and writes MemberRight as a JSON object with one required boolean, is_anonymous, and skips
 * any other keys on read.
 */
package net.jalvivia.android.api.xl.models.apixl.inbox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MemberRightJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MemberRight>() {
  /**
   * Index 0 in this list selects the is_anonymous branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_anonymous")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAnonymous")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MemberRight").append(')')
  }

  override fun fromJson(reader: JsonReader): MemberRight {
    reader.beginObject()
    // Stays null until the key is read. A missing key then throws missingProperty after the object
    // ends, and an explicit null throws unexpectedNull inside the loop.
    var isAnonymous: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isAnonymous = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAnonymous",
            "is_anonymous", reader)
        }
      }
    }
    reader.endObject()
    return MemberRight(
        isAnonymous = isAnonymous ?: throw Util.missingProperty("isAnonymous", "is_anonymous", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberRight?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // is_anonymous is always written, since the property is non-null.
    writer.beginObject()
    writer.name("is_anonymous")
    booleanAdapter.toJson(writer, value_.isAnonymous)
    writer.endObject()
  }
}
