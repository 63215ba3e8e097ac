/*
 * Maps a JSON object with a single required picture string to and from JsonParticipantPreview,
 * ignoring any other keys on read.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonParticipantPreviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonParticipantPreview>() {

    private val options: JsonReader.Options = JsonReader.Options.of("picture")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "picture"
    )

    override fun fromJson(reader: JsonReader): JsonParticipantPreview {
        var picture: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null picture throws unexpectedNull; if the picture key repeats, the last value
                // is kept.
                0 -> picture = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "picture", "picture", reader
                )

                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If no picture key appeared, the object is rejected with missingProperty even when other
        // keys were present.
        return JsonParticipantPreview(
            picture ?: throw missingProperty("picture", "picture", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonParticipantPreview?) {
        // Null input is refused; wrap the adapter with nullSafe() to write a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("picture")
        stringAdapter.toJson(writer, value_.picture)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonParticipantPreview)"
    }
}
