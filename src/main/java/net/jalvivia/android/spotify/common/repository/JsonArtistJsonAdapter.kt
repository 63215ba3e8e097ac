/*
 * Reads a JSON object into a JsonArtist that holds only its "name" string, and writes it back as a
 * one-key object. Any other keys are skipped without being decoded. A null or missing name aborts
 * parsing with an exception.
 */
package net.jalvivia.android.spotify.common.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonArtistJsonAdapter(moshi: Moshi) : JsonAdapter<JsonArtist>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    override fun fromJson(reader: JsonReader): JsonArtist {
        reader.beginObject()

        var name: String? = null
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            when (_name) {
            0 ->
                name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // skipValue after skipName keeps the reader aligned. Without it, the next
                // selectName would land on the unknown key's value instead of the next key.
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        return JsonArtist(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonArtist?) {
        // Null is rejected rather than written as JSON null. Callers that need null output wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonArtist)"
}
