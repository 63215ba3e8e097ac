/*
 * Reads and writes the single-field JsonBackgroundPicture by handing the nested "links" object to
 * the JsonBackgroundLinks adapter, which in turn hands each link to the JsonLink adapter. Unknown
 * keys are skipped. An explicit null or an absent "links" key raises a JSON data error that names
 * the field.
 */
package net.jalvivia.android.api.xl.models.zalviza.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonBackgroundPictureJsonAdapter(moshi: Moshi) : JsonAdapter<JsonBackgroundPicture>() {
    private val options: JsonReader.Options = JsonReader.Options.of("links")

    /**
     * This adapter is resolved once from the Moshi instance at construction, and the nested
     * adapter's own required-field checks apply inside this one.
     */
    private val linksAdapter: JsonAdapter<JsonBackgroundLinks> = moshi.adapter<JsonBackgroundLinks>(JsonBackgroundLinks::class.java, emptySet(), "links")

    override fun fromJson(reader: JsonReader): JsonBackgroundPicture {
        var links: JsonBackgroundLinks? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so the reader has consumed the whole object before a
        // missing field is reported.
        return JsonBackgroundPicture(links ?: throw Util.missingProperty("links", "links", reader))
    }

    override fun toJson(writer: JsonWriter, value_: JsonBackgroundPicture?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("JsonBackgroundPicture").append(')')
    }
}
