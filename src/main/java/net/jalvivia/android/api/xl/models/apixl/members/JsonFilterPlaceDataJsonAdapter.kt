/*
 * Reads and writes JsonFilterPlaceData as a JSON object with an integer "id" and a string "label".
 * fromJson matches keys against a fixed options table, skips unknown keys, and throws if either
 * field is null or absent. toJson writes both keys, id first and then label. The Int and String
 * adapters are taken from the given Moshi once, at construction.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonFilterPlaceDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonFilterPlaceData>() {
    /**
     * Order matters here: selectName returns 0 for "id" and 1 for "label", and the when branches
     * below depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): JsonFilterPlaceData {
        var id: Int? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values, so
                    // {"id":3,"x":1,"label":"a"} still gives id 3 and label "a".
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
            }
        }
        reader.endObject()
        return JsonFilterPlaceData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonFilterPlaceData?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonFilterPlaceData)"
}
