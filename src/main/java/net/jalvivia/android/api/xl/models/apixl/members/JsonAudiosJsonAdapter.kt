/*
 * Converts JsonAudios to and from a JSON object whose single key "prompts" holds a list of
 * JsonElneTor. The list adapter is built once from the Moshi instance and reused for both reading
 * and writing. Reading requires the key and a non-null value; writing emits the list under that
 * same key.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsonAudiosJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAudios>() {
    private val options: JsonReader.Options = JsonReader.Options.of("prompts")

    /**
     * Each list element goes through the adapter Moshi supplies for JsonElneTor, so one bad
     * prompt fails the whole list.
     */
    private val promptsAdapter: JsonAdapter<List<JsonElneTor>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, JsonElneTor::class.java),
        emptySet(), "prompts"
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): JsonAudios {
        // Stays null until the key is read, so a null here after the loop means the key was
        // absent; a repeated key overwrites the earlier list.
        var prompts: List<JsonElneTor>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> prompts = promptsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prompts", "prompts", reader)
                -1 -> {
                    // Any other key is dropped along with its value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonAudios(
            prompts = prompts ?: throw Util.missingProperty("prompts", "prompts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonAudios?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prompts")
        promptsAdapter.toJson(writer, value_.prompts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonAudios)"
}
