/*
 * Reads and writes ProviderUserToken as a JSON object with the single key provider_user_token.
 * fromJson scans every key, keeps the last value given for that key and skips all others, then
 * fails if the key never appeared. An explicit JSON null and an absent key are reported by
 * different errors. toJson writes the one key back.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProviderUserTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProviderUserToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("provider_user_token")

  private val providerUserTokenAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "providerUserToken")

  override fun fromJson(reader: JsonReader): ProviderUserToken {
    var providerUserToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails here at once, before the rest of the object is read.
          providerUserToken = providerUserTokenAdapter.fromJson(reader) ?:
              throw unexpectedNull("providerUserToken", "provider_user_token", reader)
        }
        -1 -> {
          // Unknown keys are skipped, so extra fields sent alongside the token do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject. For example, {} or {"other":1} leaves providerUserToken null,
    // so missingProperty is thrown.
    return ProviderUserToken(
        providerUserToken = providerUserToken ?:
            throw missingProperty("providerUserToken", "provider_user_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProviderUserToken?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("provider_user_token")
    providerUserTokenAdapter.toJson(writer, value.providerUserToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProviderUserToken").append(')') }
}
