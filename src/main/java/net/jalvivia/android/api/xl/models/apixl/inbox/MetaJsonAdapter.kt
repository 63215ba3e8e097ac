/*
 * Converts Meta to and from a JSON object with a required integer total and an optional links
 * object. The links object is read and written through the adapter that Moshi supplies for
 * MetaLinks. Unknown keys are skipped, and a total that never appears raises a missing-property
 * error after the object is closed.
 */
package net.jalvivia.android.api.xl.models.apixl.inbox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Meta → total, links
 */
class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
    private val options = JsonReader.Options.of("total", "links")
    /**
     * This adapter is for the primitive int type, so total is held as Int? only until a value is
     * read.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "total")
    /**
     * Because links is nullable, both an absent key and a JSON null give links = null.
     */
    private val linksAdapter = moshi.adapter<MetaLinks?>(MetaLinks::class.java, emptySet(), "links")

    override fun fromJson(reader: JsonReader): Meta {
        reader.beginObject()
        var total: Int? = null
        var links: MetaLinks? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                1 -> links = linksAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"links":null} reaches this line with total unset and throws, whereas
        // {"total":0} yields Meta(0, null).
        return Meta(total ?: throw Util.missingProperty("total", "total", reader), links)
    }

    override fun toJson(writer: JsonWriter, value_: Meta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total"); intAdapter.toJson(writer, value_.total)
        writer.name("links"); linksAdapter.toJson(writer, value_.links)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Meta)"
}
