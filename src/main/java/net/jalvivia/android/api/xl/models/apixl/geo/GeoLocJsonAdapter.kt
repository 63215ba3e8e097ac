/*
 * Converts GeoLoc to and from a JSON object with the keys lat and lng, using one Moshi Double
 * adapter for both coordinates. Decoding skips unknown keys and leaves a coordinate null when its
 * key is absent, while encoding writes both keys every time.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GeoLocJsonAdapter(moshi: Moshi) : JsonAdapter<GeoLoc>() {

    val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

    /**
     * Capacity 28 matches the result: 21 characters for GeneratedJsonAdapter(, 6 for GeoLoc and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("GeoLoc").append(')')
    }

    override fun fromJson(reader: JsonReader): GeoLoc {
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming the name, so the name and its value
                    // must both be skipped here to move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> lat = doubleAdapter.fromJson(reader)
                1 -> lng = doubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        val getLat = lat
        val getLng = lng
        return GeoLoc(lat = getLat, lng = getLng)
    }

    override fun toJson(writer: JsonWriter, geoLoc: GeoLoc?) {
        val getGeoLoc: GeoLoc = geoLoc ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, getGeoLoc.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, getGeoLoc.lng)
        writer.endObject()
    }
}
