/*
 * Converts between a JSON object and JsonLiveArea through Moshi. The only recognised key is
 * "sections", and its value goes to whatever adapter the Moshi instance supplies for JsonSections.
 * Reading walks the keys once and skips unknown ones. It fails if "sections" is null or absent.
 * Writing emits that single key.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonLiveAreaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonLiveArea>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sections")

    private val sectionsAdapter: JsonAdapter<JsonSections> = moshi.adapter(JsonSections::class.java, emptySet(), "sections")

    /**
     * Capacity 34 is the exact length of the built text: 21 characters for the prefix with its
     * bracket, 12 for the name and 1 for ')'.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("JsonLiveArea").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonLiveArea {
        var sections: JsonSections? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "sections" key overwrites the earlier value.
                    sections = sectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sections",
                        "sections",
                        reader,
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonLiveArea(
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonLiveArea?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.endObject()
    }
}
