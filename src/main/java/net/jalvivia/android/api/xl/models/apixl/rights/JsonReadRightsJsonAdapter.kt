/*
 * Maps JsonReadRights to and from an object with one required Boolean key, "content"; reading
 * skips every other key and writing emits only that key.
 */
package net.jalvivia.android.api.xl.models.apixl.rights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonReadRightsJsonAdapter(moshi: Moshi) : JsonAdapter<JsonReadRights>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("content")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): JsonReadRights {
        var content: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for "content" throws at once instead of leaving the field
                // unset, so it is never mistaken for an absent key.
                0 -> content = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so an absent "content" is reported once the whole object
        // has been consumed.
        return JsonReadRights(
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    /**
     * A null value throws here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: JsonReadRights?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        booleanAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonReadRights)"
}
