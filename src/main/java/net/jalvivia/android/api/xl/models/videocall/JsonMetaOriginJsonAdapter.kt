/*
 * Reads and writes JsonMetaOrigin as a JSON object holding the single string key origin,
 * delegating the string itself to the Moshi String adapter resolved in init. Unknown keys are
 * skipped when reading, and origin must be present and non-null.
 */
package net.jalvivia.android.api.xl.models.videocall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class JsonMetaOriginJsonAdapter(moshi: Moshi) : JsonAdapter<JsonMetaOrigin>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    override fun fromJson(reader: JsonReader): JsonMetaOrigin {
        reader.beginObject()
        var origin: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only index 0 exists in options, so any other key arrives as -1 and is skipped. A
                // JSON null for origin throws instead of leaving it unset.
                0 -> origin = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "origin",
                    "origin",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonMetaOrigin(origin ?: throw missingProperty("origin", "origin", reader))
    }

    override fun toJson(writer: JsonWriter, value: JsonMetaOrigin?) {
        // Null values are rejected here, so nullable use needs this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("origin")
        stringAdapter.toJson(writer, value.origin)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonMetaOrigin)"
    }

    init {
        options = JsonReader.Options.of("origin")
        stringAdapter =
            moshi.adapter(String::class.java, emptySet(), "origin")
    }
}
