/*
 * Reads and writes JsonAttendee.Interaction, an object with two required string keys, "type" and
 * "direction". One String adapter from Moshi, requested under the field name "type", reads and
 * writes both fields. Unknown keys are skipped. Writing emits type before direction.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class JsonAttendee_InteractionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAttendee.Interaction>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "direction")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): JsonAttendee.Interaction {
        var type: String? = null
        var direction: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Matching is by name, not position, so {"direction":"in","type":"x"} still fills
                // both fields. {"type":null} fails immediately through unexpectedNull.
                0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "type", "type", reader
                )
                1 -> direction = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "direction", "direction", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key is reported under its own name. If both are absent, "type" is checked
        // first and is the one reported.
        return JsonAttendee.Interaction(
            type = type ?: throw missingProperty("type", "type", reader),
            direction = direction ?: throw missingProperty("direction", "direction", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonAttendee.Interaction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("direction")
        stringAdapter.toJson(writer, value.direction)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonAttendee.Interaction)"
}
