/*
 * Builds JsonFeatures from a JSON object by passing each known key to the adapter for its nested
 * type, and writes it back the same way. Both nested adapters are obtained from Moshi once, in the
 * constructor, and reused on every call. Reading requires both keys with non-null values, and
 * unknown keys are skipped.
 */
package net.jalvivia.android.api.xl.models.apixl.available.features

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonFeaturesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonFeatures>() {

    private val options: JsonReader.Options = JsonReader.Options.of("videocall", "date_spot")

    private val videoCallAdapter: JsonAdapter<JsonVideoCall> = moshi.adapter(JsonVideoCall::class.java, emptySet(), "videocall")

    private val dateSpotAdapter: JsonAdapter<JsonDateSpot> = moshi.adapter(JsonDateSpot::class.java, emptySet(), "date_spot")

    override fun fromJson(jsonReader: JsonReader): JsonFeatures {
        jsonReader.beginObject()

        var videoCall: JsonVideoCall? = null
        var dateSpot: JsonDateSpot? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                // Each nested adapter consumes its whole sub-object, so the reader is at the next
                // key when the call returns.
                0 -> videoCall = videoCallAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("videocall", "videocall", jsonReader)
                1 -> dateSpot = dateSpotAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("date_spot", "date_spot", jsonReader)
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        // With only {"videocall":{...}}, dateSpot stays null and this throws a missing-property
        // error for date_spot.
        return JsonFeatures(
            videocall = videoCall ?: throw Util.missingProperty("videocall", "videocall", jsonReader),
            date_spot = dateSpot ?: throw Util.missingProperty("date_spot", "date_spot", jsonReader)
        )
    }

    override fun toJson(jsonWriter: JsonWriter, jsonFeatures: JsonFeatures?) {
        if (jsonFeatures == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        jsonWriter.beginObject()
        // Keys are always written with videocall before date_spot, whatever order they were read
        // in.
        jsonWriter.name("videocall")
        videoCallAdapter.toJson(jsonWriter, jsonFeatures.videocall)
        jsonWriter.name("date_spot")
        dateSpotAdapter.toJson(jsonWriter, jsonFeatures.date_spot)
        jsonWriter.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonFeatures)"
}
