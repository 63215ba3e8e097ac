/*
 * Turns a JSON object with latitude and longitude keys into a JsonLocation and back, using one
 * Moshi Double adapter for both. fromJson accepts the keys in any order, skips unrecognised ones,
 * and throws if either coordinate is null or absent. toJson writes latitude and then longitude,
 * and throws on a null input.
 */
package net.jalvivia.android.api.xl.models.zalviza.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@OptIn(ExperimentalStdlibApi::class)
public class JsonLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonLocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "latitude")

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("JsonLocation").append(')') }

    /**
     * Example: {"longitude": 2.35, "latitude": 48.85} yields latitude 48.85 and longitude 2.35,
     * because keys are matched by name and not by position.
     */
    public override fun fromJson(reader: JsonReader): JsonLocation {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latitude = doubleAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("latitude", "latitude", reader)
                1 -> longitude = doubleAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("longitude", "longitude", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Both coordinates are checked only after the object is closed, so a missing key is
        // reported even when unknown keys follow the known ones.
        reader.endObject()
        return JsonLocation(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: JsonLocation?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
