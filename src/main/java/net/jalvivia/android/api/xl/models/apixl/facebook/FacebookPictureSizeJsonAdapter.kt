/*
 * Maps JSON objects with "width", "height" and "source" keys to FacebookPictureSize and back. One
 * Int adapter serves both dimensions and a String adapter serves the source. fromJson fills
 * nullable locals in whatever order the keys arrive, then demands all three once the object ends.
 * toJson always emits the keys in the order width, height, source.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacebookPictureSizeJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookPictureSize>() {
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "source")
    /**
     * Shared by width and height, since both are Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")
    private val sourceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "source")

    override fun fromJson(reader: JsonReader): FacebookPictureSize {
        var width: Int? = null
        var height: Int? = null
        var source: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Trace for {"height":480,"extra":{"a":1},"width":720,"source":"s"}: index 1 sets
            // height, "extra" maps to -1 and its nested object is skipped whole, index 0 sets
            // width and index 2 sets source, giving width 720 and height 480.
            when (reader.selectName(options)) {
                0 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                1 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                2 -> source = sourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The locals are nullable only to tell "not seen" apart from a value, so a zero width
        // passes, while a key that was never seen throws here.
        return FacebookPictureSize(
                width = width ?: throw Util.missingProperty("width", "width", reader),
                height = height ?: throw Util.missingProperty("height", "height", reader),
                source = source ?: throw Util.missingProperty("source", "source", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FacebookPictureSize?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("source")
        sourceAdapter.toJson(writer, value.source)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FacebookPictureSize").append(')')
    }
}
