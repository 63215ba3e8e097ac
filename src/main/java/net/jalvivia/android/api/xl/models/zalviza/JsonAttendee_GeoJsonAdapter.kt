/*
 * Reads and writes JsonAttendee.Geo, an object with one required key, "city". Its value is handed
 * to the City adapter obtained from Moshi, so parsing a Geo recurses into that adapter's handling
 * of "name".
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class JsonAttendee_GeoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAttendee.Geo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("city")

    private val cityAdapter: JsonAdapter<JsonAttendee.City> =
        moshi.adapter(JsonAttendee.City::class.java, emptySet(), "city")

    override fun fromJson(reader: JsonReader): JsonAttendee.Geo {
        var city: JsonAttendee.City? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // cityAdapter consumes the whole nested object. A JSON null for "city" is rejected
                // here rather than stored.
                0 -> city = cityAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "city", "city", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "city" never appeared, missingProperty throws. So even an object like {"other":1}
        // cannot produce a Geo, because it has no city.
        return JsonAttendee.Geo(
            city = city ?: throw missingProperty("city", "city", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonAttendee.Geo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        cityAdapter.toJson(writer, value.city)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonAttendee.Geo)"
}
