/*
 * Reads and writes JsonDescription as a JSON object whose keys full and short fill fullText and
 * shortText, both through one Moshi String adapter. Parsing walks the object once, keeps each
 * recognised value in a local and skips unknown keys. It then checks that both values were found
 * before building the object. Writing emits full and then short, after throwing on a null input.
 */
package net.jalvivia.android.api.xl.models.zalviza.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@OptIn(ExperimentalStdlibApi::class)
public class JsonDescriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonDescription>() {
    /**
     * Index 0 is full and index 1 is short, and these must line up with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("full", "short")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "full")

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("JsonDescription").append(')') }

    public override fun fromJson(reader: JsonReader): JsonDescription {
        var fullText: String? = null
        var shortText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fullText = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("full", "full", reader)
                // An explicit null for short fails here, before the missing-key check, and
                // unexpectedNull names the JSON key.
                1 -> shortText = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("short", "short", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonDescription(
            fullText = fullText ?: throw Util.missingProperty("full", "full", reader),
            shortText = shortText ?: throw Util.missingProperty("short", "short", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: JsonDescription?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("full")
        stringAdapter.toJson(writer, value_.fullText)
        writer.name("short")
        stringAdapter.toJson(writer, value_.shortText)
        writer.endObject()
    }
}
