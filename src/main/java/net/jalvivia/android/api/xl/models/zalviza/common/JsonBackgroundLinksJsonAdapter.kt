/*
 * Converts a JSON object with three link entries into a JsonBackgroundLinks and back, decoding and
 * encoding each entry through the JsonLink adapter. Reading collects each field into a nullable
 * local and skips names it does not recognize. It builds the object only after the whole JSON
 * object has been consumed, so a missing or null entry fails with a JSON data error instead of
 * yielding a partial result. Writing emits the three names in a fixed order.
 */
package net.jalvivia.android.api.xl.models.zalviza.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonBackgroundLinksJsonAdapter(moshi: Moshi) : JsonAdapter<JsonBackgroundLinks>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is big, 1 is square and 2
     * is wall.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("big", "square", "wall")

    /**
     * One adapter serves all three fields because they all have the JsonLink type.
     */
    private val jsonLinkAdapter: JsonAdapter<JsonLink> = moshi.adapter<JsonLink>(JsonLink::class.java, emptySet(), "big")

    override fun fromJson(reader: JsonReader): JsonBackgroundLinks {
        var big: JsonLink? = null
        var square: JsonLink? = null
        var wall: JsonLink? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> big = jsonLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("big", "big", reader)
                1 -> square = jsonLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("square", "square", reader)
                2 -> wall = jsonLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wall", "wall", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonBackgroundLinks(big ?: throw Util.missingProperty("big", "big", reader), square
                ?: throw Util.missingProperty("square", "square", reader), wall
                ?: throw Util.missingProperty("wall", "wall", reader))
    }

    override fun toJson(writer: JsonWriter, value_: JsonBackgroundLinks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("big")
        jsonLinkAdapter.toJson(writer, value_.big)
        writer.name("square")
        jsonLinkAdapter.toJson(writer, value_.square)
        writer.name("wall")
        jsonLinkAdapter.toJson(writer, value_.wall)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("JsonBackgroundLinks").append(')')
    }
}
