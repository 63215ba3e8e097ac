/*
 * Converts JSON objects to JsonIncognitoResult and back, reading the nested incognito object
 * through an adapter taken from Moshi. The field has no default, so no bitmask or reflective
 * constructor is needed: the result is always built directly.
 */
package net.jalvivia.android.api.xl.models.incognito

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonIncognitoResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonIncognitoResult>() {
    private val options: Options = Options.of("incognito")

    /**
     * The adapter is declared nullable, so the nested value may be null.
     */
    private val incognitoAdapter: JsonAdapter<JsonIncognito?> =
        moshi.adapter(JsonIncognito::class.java, emptySet(), "incognito")

    override fun fromJson(reader: JsonReader): JsonIncognitoResult {
        var incognito: JsonIncognito? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and a missing key both leave incognito null. Unknown keys are
                // skipped.
                0 -> incognito = incognitoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonIncognitoResult(
            incognito = incognito
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonIncognitoResult?) {
        // Only the wrapper must be non-null; a null incognito field is passed on to the nested
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("incognito")
        incognitoAdapter.toJson(writer, value.incognito)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(40)
        sb.append("GeneratedJsonAdapter").append("(").append("JsonIncognitoResult").append(")")
        return sb.toString()
    }
}
