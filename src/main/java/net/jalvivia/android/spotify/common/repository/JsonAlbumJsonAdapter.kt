/*
 * Converts between a JSON object holding an "images" array and a JsonAlbum, passing each array
 * element to the JsonTrackImage list adapter that Moshi supplies. Reading scans the object's keys
 * once and keeps only "images". It fails if that key is null or absent. Writing emits that single
 * key.
 */
package net.jalvivia.android.spotify.common.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsonAlbumJsonAdapter(moshi: Moshi) : JsonAdapter<JsonAlbum>() {
    private val options: JsonReader.Options = JsonReader.Options.of("images")

    private val imagesAdapter: JsonAdapter<List<JsonTrackImage>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, JsonTrackImage::class.java),
                emptySet(), "images")

    override fun fromJson(reader: JsonReader): JsonAlbum {
        reader.beginObject()

        var images: List<JsonTrackImage>? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "images" and -1 for any other key. If "images" appears
            // twice, the later value overwrites the earlier one.
            val _name = reader.selectName(options)
            when (_name) {
            0 ->
                images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // An explicit null for "images" fails inside the loop. A missing key fails here, after
        // endObject has consumed the whole object.
        return JsonAlbum(
            images = images ?: throw Util.missingProperty("images", "images", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonAlbum?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonAlbum)"
}
