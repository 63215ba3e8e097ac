/*
 * Converts JsonRights, whose only key, "rights", holds a required list of JsonRight. No mask or
 * reflection is needed: with a single non-null property, the adapter can call the constructor
 * directly or fail. A JSON null for the list fails at once. A missing key fails only after the
 * object has been fully read. Unknown keys are skipped.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class JsonRightsJsonAdapter(moshi: Moshi) : JsonAdapter<JsonRights>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rights")

    private val rightsAdapter: JsonAdapter<List<JsonRight>> =
            moshi.adapter<List<JsonRight>>(Types.newParameterizedType(List::class.java, JsonRight::class.java),
            emptySet(), "rights")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("JsonRights").append(')')
        }

    override fun fromJson(reader: JsonReader): JsonRights {
        var rights: List<JsonRight>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate "rights" key replaces an earlier one.
                0 -> rights = rightsAdapter.fromJson(reader) ?: throw unexpectedNull("rights", "rights", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with rights still null only when the key never appeared; this raises a
        // missing-property error.
        return JsonRights(
            rights = rights ?: throw missingProperty("rights", "rights", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonRights?) {
        // Non-null only; nullable values need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rights")
        rightsAdapter.toJson(writer, value.rights)
        writer.endObject()
    }
}
