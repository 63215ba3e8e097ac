/*
 * Reads and writes JsonConversationQuotas as an object with one required integer key, "remaining".
 * fromJson keeps the value while scanning the keys and builds the object only after the whole
 * object is consumed, and toJson writes the same key back.
 */
package net.jalvivia.android.api.xl.models.apixl.rights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonConversationQuotasJsonAdapter(moshi: Moshi) : JsonAdapter<JsonConversationQuotas>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("remaining")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "remaining")

    override fun fromJson(reader: JsonReader): JsonConversationQuotas {
        var remaining: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "remaining" and -1 for any other key, which is skipped
            // along with its value; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> remaining = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("remaining", "remaining", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null fails at the key itself, while an absent key fails here; both errors name
        // the property and the key.
        return JsonConversationQuotas(
            remaining = remaining ?: throw Util.missingProperty("remaining", "remaining", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonConversationQuotas?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remaining")
        intAdapter.toJson(writer, value_.remaining)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonConversationQuotas)"
}
