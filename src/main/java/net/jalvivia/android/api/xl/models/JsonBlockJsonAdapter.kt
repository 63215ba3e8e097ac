/*
 * Converts JsonBlock to and from JSON, with all three fields (format, content and tracking)
 * required. fromJson reads each known name through an adapter obtained from Moshi and skips
 * unknown names. It builds the object only after the closing brace, so a missing field is reported
 * through missingProperty and an explicit null through unexpectedNull. toJson writes the three
 * fields in a fixed order.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class JsonBlockJsonAdapter(moshi: Moshi) : JsonAdapter<JsonBlock>() {
    /**
     * Order matters, because selectName's returned index picks the branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("format", "content", "tracking")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "format")
    /**
     * The nested content object is parsed by whatever adapter Moshi supplies for JsonBlockContent.
     */
    private val jsonBlockContentAdapter: JsonAdapter<JsonBlockContent> = moshi.adapter(JsonBlockContent::class.java, emptySet(), "content")
    private val jsonBlockTrackingAdapter: JsonAdapter<JsonBlockTracking> = moshi.adapter(JsonBlockTracking::class.java, emptySet(), "tracking")

    override fun toString(): String {
        // The capacity is only a size hint; the text "GeneratedJsonAdapter(JsonBlock)" is shorter
        // than 38.
        return buildString(38) {
            append("GeneratedJsonAdapter(")
                .append("JsonBlock")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): JsonBlock {
        var librariesreader = reader
        librariesreader.beginObject()
        var content: JsonBlockContent? = null
        var format: String? = null
        var tracking: JsonBlockTracking? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (librariesreader.hasNext()) {
            when (librariesreader.selectName(options)) {
                0 -> format = stringAdapter.fromJson(librariesreader) ?: throw unexpectedNull("format", "format", librariesreader)
                1 -> content = jsonBlockContentAdapter.fromJson(librariesreader) ?: throw unexpectedNull("content", "content", librariesreader)
                2 -> tracking = jsonBlockTrackingAdapter.fromJson(librariesreader) ?: throw unexpectedNull("tracking", "tracking", librariesreader)
                -1 -> { // Unknown name, skip it.
                    librariesreader.skipName()
                    librariesreader.skipValue()
                }
            }
        }
        librariesreader.endObject()
        // With no defaults involved, the primary constructor is called directly; any field absent
        // from the object throws here, after endObject has run.
        return JsonBlock(
            format = format ?: throw missingProperty("format", "format", librariesreader),
            content = content ?: throw missingProperty("content", "content", librariesreader),
            tracking = tracking ?: throw missingProperty("tracking", "tracking", librariesreader),
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonBlock?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("format")
        stringAdapter.toJson(writer, value.format)
        writer.name("content")
        jsonBlockContentAdapter.toJson(writer, value.content)
        writer.name("tracking")
        jsonBlockTrackingAdapter.toJson(writer, value.tracking)
        writer.endObject()
    }
}
