/*
 * Converts JsonAuthenticationToken to and from JSON objects for Moshi. Reading matches each key
 * against a fixed option list, fills nullable locals, skips unknown keys, and builds the token
 * only after the object closes, so key order in the input does not matter. Writing emits all three
 * keys in a fixed order.
 */
package net.jalvivia.android.spotify.authentication.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class JsonAuthenticationTokenJsonAdapter(moshi: Moshi) : JsonAdapter<JsonAuthenticationToken>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is access_token, 1 is token_type,
   * 2 is expires_in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "token_type",
      "expires_in")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "access_token")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "expires_in")

  override fun fromJson(reader: JsonReader): JsonAuthenticationToken {
    var accessToken: String? = null
    var tokenType: String? = null
    var expiresIn: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the option index or -1 for a key not in options; a repeated key simply
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once, not treated as an absent key.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("access_token",
            "access_token", reader)
        1 -> tokenType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token_type",
            "token_type", reader)
        2 -> expiresIn = intAdapter.fromJson(reader) ?: throw unexpectedNull("expires_in",
            "expires_in", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws here; e.g.
    // {"access_token":"a","token_type":"b"} fails on expires_in.
    return JsonAuthenticationToken(
        access_token = accessToken ?: throw missingProperty("access_token", "access_token", reader),
        token_type = tokenType ?: throw missingProperty("token_type", "token_type", reader),
        expires_in = expiresIn ?: throw missingProperty("expires_in", "expires_in", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: JsonAuthenticationToken?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.access_token)
    writer.name("token_type")
    stringAdapter.toJson(writer, value.token_type)
    writer.name("expires_in")
    intAdapter.toJson(writer, value.expires_in)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(JsonAuthenticationToken)"
}
