/*
 * Converts JsonRightsResponse to and from an object holding a "read" and a "write" object. Each
 * nested object goes to the adapter Moshi resolves for its type, and this adapter adds only key
 * matching, null checks and presence checks around them.
 */
package net.jalvivia.android.api.xl.models.apixl.rights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonRightsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JsonRightsResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("read", "write")

    /**
     * Resolved once per adapter instance at construction, so every call that parses nested objects
     * reuses these adapters.
     */
    private val readAdapter: JsonAdapter<JsonReadRights> =
        moshi.adapter(JsonReadRights::class.java, emptySet(), "read")

    private val writeAdapter: JsonAdapter<JsonWriteRights> =
        moshi.adapter(JsonWriteRights::class.java, emptySet(), "write")

    override fun fromJson(reader: JsonReader): JsonRightsResponse {
        var read: JsonReadRights? = null
        var write: JsonWriteRights? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each nested adapter consumes its whole sub-object, so the loop resumes at the
                // next key; an exception from a nested adapter ends parsing here.
                0 -> read = readAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("read", "read", reader)
                1 -> write = writeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("write", "write", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"read":{"content":true}} with no "write" key parses read and then fails here
        // with missingProperty for write.
        return JsonRightsResponse(
            read = read ?: throw Util.missingProperty("read", "read", reader),
            write = write ?: throw Util.missingProperty("write", "write", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonRightsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("read")
        readAdapter.toJson(writer, value_.read)
        writer.name("write")
        writeAdapter.toJson(writer, value_.write)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonRightsResponse)"
}
