/*
 * Maps a JSON object with a single title key to and from JsonCategory using Moshi's String
 * adapter. fromJson reads the object in one pass, ignores other keys, and throws if title is null
 * or missing. toJson throws on a null JsonCategory and writes only the title.
 */
package net.jalvivia.android.api.xl.models.zalviza.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@OptIn(ExperimentalStdlibApi::class)
public class JsonCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * "GeneratedJsonAdapter(JsonCategory)" is 34 characters, so the capacity hint of 36 holds it
     * without growing the buffer.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("JsonCategory").append(')') }

    public override fun fromJson(reader: JsonReader): JsonCategory {
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Reached only once hasNext reports no more names, so the reader already sits at the
        // closing brace that endObject expects.
        reader.endObject()
        return JsonCategory(
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: JsonCategory?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
