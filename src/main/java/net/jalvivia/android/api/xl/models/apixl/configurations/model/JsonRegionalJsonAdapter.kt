/*
 * Reads and writes JsonRegional with Moshi's streaming API, mapping the single key distance to
 * jsonDistance through a JsonDistance adapter obtained once from the Moshi instance.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonRegionalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonRegional>() {

    private val options: JsonReader.Options = JsonReader.Options.of("distance")

    private val jsonDistanceAdapter: JsonAdapter<JsonDistance> = moshi.adapter(
        JsonDistance::class.java, emptySet(), "jsonDistance"
    )

    override fun fromJson(reader: JsonReader): JsonRegional {
        var jsonDistance: JsonDistance? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A missing distance key leaves jsonDistance null, and any other key is skipped, name
            // and value together, so unknown fields never fail the read.
            when (reader.selectName(options)) {
                0 -> jsonDistance = jsonDistanceAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonRegional(
            jsonDistance
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonRegional?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // The distance name is written even when jsonDistance is null, and what follows it is left
        // to jsonDistanceAdapter.
        writer.name("distance")
        jsonDistanceAdapter.toJson(writer, value.jsonDistance)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(JsonRegional)")
    }
}
