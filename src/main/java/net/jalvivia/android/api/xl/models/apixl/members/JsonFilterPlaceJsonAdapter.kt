/*
 * Maps a JSON object that holds two place entries, "value" and "default_value", to JsonFilterPlace
 * and back. Both keys share one JsonFilterPlaceData adapter taken from Moshi at construction, so
 * each entry follows that adapter's id and label rules. Reading skips unknown keys and throws when
 * either entry is null or missing. Writing emits both keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonFilterPlaceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonFilterPlace>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "default_value")
    private val jsonFilterPlaceDataAdapter: JsonAdapter<JsonFilterPlaceData> = moshi.adapter(JsonFilterPlaceData::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): JsonFilterPlace {
        var value_: JsonFilterPlaceData? = null
        var defaultValue: JsonFilterPlaceData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later entry overwrites the earlier one, because each
            // branch simply reassigns its variable.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key throws straight away inside the loop rather than
                // leaving the field unset.
                0 -> value_ = jsonFilterPlaceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> defaultValue = jsonFilterPlaceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultValue", "default_value", reader)
            }
        }
        reader.endObject()
        return JsonFilterPlace(
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            defaultValue = defaultValue ?: throw Util.missingProperty("defaultValue", "default_value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonFilterPlace?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        jsonFilterPlaceDataAdapter.toJson(writer, value_.value)
        writer.name("default_value")
        jsonFilterPlaceDataAdapter.toJson(writer, value_.defaultValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonFilterPlace)"
}
