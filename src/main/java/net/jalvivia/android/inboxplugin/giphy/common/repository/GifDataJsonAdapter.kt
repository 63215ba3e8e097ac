/*
 * Moshi adapter that reads and writes GifData by hand. fromJson matches each key against the two
 * known names, hands the value to either a String adapter or a GifImages adapter, and skips any
 * other key. Both fields are nullable and have no defaults, so a missing key just leaves null and
 * the primary constructor is called directly. toJson always writes both keys.
 */
package net.jalvivia.android.inboxplugin.giphy.common.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GifDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GifData>() {

    /**
     * The order of names sets the indexes that selectName returns in fromJson: 0 is id and 1 is
     * images.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "images")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val imagesAdapter: JsonAdapter<GifImages?> = moshi.adapter(GifImages::class.java, emptySet(), "images")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("GifData").append(')')
        }

    override fun fromJson(reader: JsonReader): GifData {
        var id: String? = null
        var images: GifImages? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> images = imagesAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // unknown keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GifData(
            id = id,
            images = images
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GifData?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
