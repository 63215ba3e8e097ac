/*
 * Converts JsonElneTor to and from a JSON object with keys "id", "type", "duration" and "status".
 * One String adapter serves the three text fields and an Int adapter serves duration. Parsing
 * first collects every recognised key into nullable locals, skipping unknown ones, and checks for
 * missing keys only after the object closes. Writing emits the four keys in the same fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes JsonElneTor; all four fields are required and non-null, so a missing key or
 * an explicit null fails the parse.
 */
class JsonElneTorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonElneTor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "duration", "status")

    /**
     * Shared by id, type and status, since all three are read and written as non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Built for the primitive int type, matching the non-null duration field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "duration")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): JsonElneTor {
        var id: String? = null
        var type: String? = null
        // Boxed so that null can signal that "duration" has not been read yet.
        var duration: Int? = null
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                // A later duplicate key overwrites the earlier value.
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                3 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so when both id and status are absent the error names id.
        return JsonElneTor(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonElneTor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonElneTor)"
}
