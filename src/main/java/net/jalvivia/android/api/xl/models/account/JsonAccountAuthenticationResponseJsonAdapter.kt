/*
 * Reads and writes JsonAccountAuthenticationResponse with Moshi by unwrapping the "authentication"
 * key. It hands that key's object to the adapter Moshi supplies for JsonAccountAuthentication.
 * Other keys are skipped. If "authentication" repeats, the last one wins, and if it is absent the
 * field stays null. Writing runs the other way under the same key, and the root value must be
 * non-null.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonAccountAuthenticationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAccountAuthenticationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("authentication")

    private val jsonAccountAuthenticationAdapter: JsonAdapter<JsonAccountAuthentication?> =
            moshi.adapter(JsonAccountAuthentication::class.java, emptySet(),
            "jsonAccountAuthentication")

    override fun toString(): String = "GeneratedJsonAdapter(JsonAccountAuthenticationResponse)"

    override fun fromJson(reader: JsonReader): JsonAccountAuthenticationResponse {
        reader.beginObject()
        var jsonAccountAuthentication: JsonAccountAuthentication? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested object is parsed entirely by the delegate adapter, which leaves the
                // reader after that value.
                0 -> jsonAccountAuthentication = jsonAccountAuthenticationAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonAccountAuthenticationResponse(
            jsonAccountAuthentication = jsonAccountAuthentication
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonAccountAuthenticationResponse?) {
        // Only the root is checked here. The nested value is passed to the delegate as it is.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authentication")
        jsonAccountAuthenticationAdapter.toJson(writer, value_.jsonAccountAuthentication)
        writer.endObject()
    }
}
