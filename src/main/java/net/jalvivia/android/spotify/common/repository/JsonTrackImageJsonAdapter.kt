/*
 * Converts between a JSON image object with "url", "width" and "height" and a JsonTrackImage.
 * Reading collects the three values in nullable locals while scanning the keys in any order. It
 * builds the image only if all three were present and non-null. Writing emits the keys in the
 * fixed order url, width, height.
 */
package net.jalvivia.android.spotify.common.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonTrackImageJsonAdapter(moshi: Moshi) : JsonAdapter<JsonTrackImage>() {
    /**
     * The order of these names sets the indexes selectName returns: 0 for url, 1 for width and 2
     * for height.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "width", "height")

    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "url")
    /**
     * This one Int adapter reads and writes both width and height.
     */
    private val widthAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "width")

    override fun fromJson(reader: JsonReader): JsonTrackImage {
        reader.beginObject()

        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            when (_name) {
            0 ->
                url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
            1 ->
                width = widthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
            2 ->
                height = widthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // For example, {"url":"u","width":64} passes the loop but fails here because height is
        // missing. {"url":"u","width":64,"height":null} fails earlier, inside the loop.
        return JsonTrackImage(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonTrackImage?) {
        // Null input throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.name("width")
        widthAdapter.toJson(writer, value.width)
        writer.name("height")
        widthAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonTrackImage)"
}
