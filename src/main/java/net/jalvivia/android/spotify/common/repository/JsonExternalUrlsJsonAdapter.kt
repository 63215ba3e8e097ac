/*
 * Maps a JSON object with an optional "spotify" string to JsonExternalUrls and back. Unlike the
 * other adapters here, it has no null or missing-key check, so an absent key and an explicit JSON
 * null both leave spotify null.
 */
package net.jalvivia.android.spotify.common.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonExternalUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<JsonExternalUrls>() {
    private val options: JsonReader.Options = JsonReader.Options.of("spotify")

    private val spotifyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "spotify")

    override fun fromJson(reader: JsonReader): JsonExternalUrls {
        reader.beginObject()

        var spotify: String? = null
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            when (_name) {
            0 ->
                spotify = spotifyAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        return JsonExternalUrls(
            spotify = spotify
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonExternalUrls?) {
        // Only the JsonExternalUrls object itself must be non-null. Its spotify field may still be
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("spotify")
        spotifyAdapter.toJson(writer, value.spotify)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonExternalUrls)"
}
