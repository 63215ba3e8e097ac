/*
 * Reads and writes JsonSearch with Moshi's streaming API, using a List<String> adapter built from
 * a parameterized type. Unlike the adapters for nullable models, fromJson enforces presence. An
 * explicit null and a missing key each raise a Moshi error naming both the property and the JSON
 * key.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsonSearchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonSearch>() {

    private val options: JsonReader.Options = JsonReader.Options.of("free_criteria")

    /**
     * Types.newParameterizedType keeps the String element type, which a plain List class token
     * would lose to erasure.
     */
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "freeCriteria"
    )

    override fun fromJson(reader: JsonReader): JsonSearch {
        var freeCriteria: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here at once, and this is a different error from the
                    // missing-key check made after endObject.
                    freeCriteria = stringListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("freeCriteria", "free_criteria", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonSearch(
            freeCriteria ?: throw Util.missingProperty("freeCriteria", "free_criteria", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonSearch?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("free_criteria")
        stringListAdapter.toJson(writer, value.freeCriteria)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(JsonSearch)")
    }
}
