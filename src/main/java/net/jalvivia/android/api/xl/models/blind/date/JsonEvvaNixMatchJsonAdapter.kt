/*
 * Converts between JSON and JsonEvvaNixMatch, handing the nested "match" object to the
 * JsonMatchContent adapter from Moshi.
 */
package net.jalvivia.android.api.xl.models.blind.date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonEvvaNixMatchJsonAdapter(moshi: Moshi) : JsonAdapter<JsonEvvaNixMatch>() {

    private val options: JsonReader.Options = JsonReader.Options.of("match")
    private val matchAdapter: JsonAdapter<JsonMatchContent> =
        moshi.adapter(JsonMatchContent::class.java, emptySet(), "match")

    /**
     * match is nullable, so an absent "match" key just yields JsonEvvaNixMatch(null) with no
     * missingProperty check; a repeated key keeps the last value.
     */
    override fun fromJson(reader: JsonReader): JsonEvvaNixMatch {
        var match: JsonMatchContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> match = matchAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so both the name
                    // and its value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonEvvaNixMatch(match)
    }

    override fun toJson(writer: JsonWriter, value: JsonEvvaNixMatch?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("match")
        matchAdapter.toJson(writer, value.match)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonEvvaNixMatch)"
}
