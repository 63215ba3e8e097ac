/*
 * Reads and writes JsonCommandProduct as an object with a required string "type" and a required
 * integer "event_id". Parsing collects each field into a nullable local and skips unrecognised
 * keys. The product is built only once both fields are present. Writing emits the two keys in the
 * same order as the options list.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class JsonCommandProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonCommandProduct>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "event_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "event_id")

    override fun fromJson(reader: JsonReader): JsonCommandProduct {
        var type: String? = null
        // The local eventId corresponds to the JSON key and constructor parameter event_id. Error
        // messages use the JSON spelling.
        var eventId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "type", "type", reader
                )
                // A fractional number such as 1.5, or a value outside Int range, makes the Int
                // adapter throw rather than truncate.
                1 -> eventId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "event_id", "event_id", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonCommandProduct(
            type = type ?: throw missingProperty("type", "type", reader),
            event_id = eventId ?: throw missingProperty("event_id", "event_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonCommandProduct?) {
        // Null is rejected here; wrap this adapter with nullSafe() to serialise a nullable
        // product.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("event_id")
        intAdapter.toJson(writer, value.event_id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonCommandProduct)"
}
