/*
 * Converts a JSON object with a single boolean "value" into JsonFilterProfileVerified and back.
 * Reading walks the object's keys, keeps only "value", and skips any other key together with its
 * value. Writing emits exactly {"value":true} or {"value":false}.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonFilterProfileVerifiedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonFilterProfileVerified>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): JsonFilterProfileVerified {
        var value_: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws, so {"value":null} fails even though the key is present.
                0 -> value_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with value_ still null, so it throws a
        // missing-property error.
        return JsonFilterProfileVerified(
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonFilterProfileVerified?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        booleanAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonFilterProfileVerified)"
}
