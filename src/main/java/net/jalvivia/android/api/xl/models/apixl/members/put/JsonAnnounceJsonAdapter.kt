/*
 * Converts between JsonAnnounce and a JSON object whose one required key, "value", holds a string.
 * fromJson walks the object's keys and keeps the last "value" it sees. It skips every other key.
 * toJson writes that single key back.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonAnnounceJsonAdapter(moshi: Moshi) : JsonAdapter<JsonAnnounce>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "value")

    /**
     * The result "GeneratedJsonAdapter(JsonAnnounce)" is 34 characters: 21 for the prefix, 12 for
     * the type name and 1 for the parenthesis, which matches the capacity passed in.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("JsonAnnounce").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonAnnounce {
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    value_ = this.stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        // An explicit JSON null for "value" fails here. A key that never appears
                        // fails after the loop with the missing-property error instead.
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so both the name
                    // and its value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        return JsonAnnounce(value_)
    }

    override fun toJson(writer: JsonWriter, value_: JsonAnnounce?) {
        if (value_ == null) {
            // A null JsonAnnounce cannot be written by this adapter directly; callers that need
            // null output wrap it with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        this.stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
