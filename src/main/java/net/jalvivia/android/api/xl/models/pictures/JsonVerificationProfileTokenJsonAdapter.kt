/*
 * Reads and writes JsonVerificationProfileToken as a JSON object whose only known key is
 * "session_token". fromJson matches each name against the options table, decodes the token through
 * the String adapter and skips any other key with its value. A flag records whether the key
 * appeared, so an absent key uses the constructor's default. toJson writes the same single key
 * back.
 */
package net.jalvivia.android.api.xl.models.pictures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonVerificationProfileTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonVerificationProfileToken>() {
  private val options: Options = Options.of("session_token")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "session_token")

  override fun fromJson(reader: JsonReader): JsonVerificationProfileToken {
    reader.beginObject()
    var sessionToken: String? = null
    // Separates "key present" from "key absent": {"session_token":null} passes null to the
    // constructor, while {} takes the default.
    var sessionTokenSet = false
    while (reader.hasNext()) {
      // Index 0 is "session_token", its place in the options table; -1 means a name the table does
      // not list.
      when (reader.selectName(options)) {
        0 -> {
          sessionToken = stringAdapter.fromJson(reader)
          sessionTokenSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (sessionTokenSet) {
      return JsonVerificationProfileToken(sessionToken = sessionToken)
    }
    // Absent in the JSON: fall back to the constructor's default value.
    return JsonVerificationProfileToken()
  }

  override fun toJson(writer: JsonWriter, value_: JsonVerificationProfileToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session_token")
    stringAdapter.toJson(writer, value_.sessionToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(JsonVerificationProfileToken)"
}
