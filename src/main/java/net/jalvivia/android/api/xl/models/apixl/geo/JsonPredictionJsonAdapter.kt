/*
 * Converts JsonPrediction to and from a JSON object with eight known keys. fromJson fills one
 * nullable local per key while scanning, in whatever order the keys arrive. Once the object is
 * closed, it builds the instance and fails if a required key was never seen. The String and Double
 * adapters come from Moshi; a separate nullable String adapter serves the only optional field.
 * toJson writes all eight keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonPredictionJsonAdapter(moshi: Moshi) : JsonAdapter<JsonPrediction>() {
    /**
     * Index positions here are the case numbers in fromJson's when, so adding or reordering a key
     * means changing both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider_place_id",
      "provider_name",
      "name",
      "country_code",
      "country_name",
      "latitude",
      "longitude",
      "additional_location_info")

    /**
     * Shared by all five required string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "provider_place_id")

    /**
     * Used for both latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "latitude")

    /**
     * Unlike stringAdapter, its result may be null without causing an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "additional_location_info")

    override fun toString(): String = "GeneratedJsonAdapter(JsonPrediction)"

    /**
     * A key that appears twice keeps its last value, since each case just overwrites its local.
     */
    override fun fromJson(reader: JsonReader): JsonPrediction {
        var providerPlaceId: String? = null
        var providerName: String? = null
        var name: String? = null
        var countryCode: String? = null
        var countryName: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var additionalLocationInfo: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws right away; a missing key is
                // only caught after the loop.
                0 -> providerPlaceId = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("provider_place_id", "provider_place_id", reader)
                1 -> providerName = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("provider_name", "provider_name", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("name", "name", reader)
                3 -> countryCode = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("country_code", "country_code", reader)
                4 -> countryName = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("country_name", "country_name", reader)
                // A null coordinate throws, just like the required strings.
                5 -> latitude = doubleAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("latitude", "latitude", reader)
                6 -> longitude = doubleAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("longitude", "longitude", reader)
                // JSON null and an absent key both leave this null.
                7 -> additionalLocationInfo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Closing the object first means the reader is positioned after it before any
        // missing-property error is raised.
        reader.endObject()
        // Each required field that was never set throws missingProperty. For example, an object
        // lacking "longitude" fails here even when every other key is present.
        return JsonPrediction(
          provider_place_id = providerPlaceId ?: throw
            Util.missingProperty("provider_place_id", "provider_place_id", reader),
          provider_name = providerName ?: throw
            Util.missingProperty("provider_name", "provider_name", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          country_code = countryCode ?: throw
            Util.missingProperty("country_code", "country_code", reader),
          country_name = countryName ?: throw
            Util.missingProperty("country_name", "country_name", reader),
          latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
          longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
          additional_location_info = additionalLocationInfo
        )
    }

    /**
     * value_ must be non-null; callers that need to write null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: JsonPrediction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, whatever order they were read in.
        writer.beginObject()
        writer.name("provider_place_id")
        stringAdapter.toJson(writer, value_.provider_place_id)
        writer.name("provider_name")
        stringAdapter.toJson(writer, value_.provider_name)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.country_code)
        writer.name("country_name")
        stringAdapter.toJson(writer, value_.country_name)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        // Passed to the nullable adapter, so a null value does not throw.
        writer.name("additional_location_info")
        nullableStringAdapter.toJson(writer, value_.additional_location_info)
        writer.endObject()
    }
}
