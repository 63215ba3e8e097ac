/*
 * Maps a JSON object of the form {"href": "..."} to JsonLink and back, using Moshi's String
 * adapter for the value. The href key is required and must not be null: both a JSON null and an
 * absent key throw. Any other key is skipped, so {"href":"a","rel":"b"} gives JsonLink("a").
 */
package net.jalvivia.android.api.xl.models.zalviza.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonLinkJsonAdapter(moshi: Moshi) : JsonAdapter<JsonLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("href")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "href")

    override fun fromJson(reader: JsonReader): JsonLink {
        var href: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If href appears more than once, the last one is kept, because each match overwrites the
        // local.
        return JsonLink(href ?: throw Util.missingProperty("href", "href", reader))
    }

    override fun toJson(writer: JsonWriter, value_: JsonLink?) {
        // Null input is rejected outright, so callers that may pass null need the nullSafe wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value_.href)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("JsonLink").append(')')
    }
}
