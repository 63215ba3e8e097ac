/*
 * Converts between a JSON object and JsonBackgroundMonitoring, whose three fields are nullable
 * longs. fromJson scans the object's names once, maps each one through options to a field, and
 * reads it with the single shared longAdapter. toJson writes the three names back in a fixed
 * order. An absent key, an explicit null or an unknown key never causes an error here.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonBackgroundMonitoringJsonAdapter(moshi: Moshi) : JsonAdapter<JsonBackgroundMonitoring>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("life_span", "location_interval", "batch_interval")

    /**
     * Uses the boxed Long type, so a read may return null; one instance serves all three fields.
     */
    val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "lifespan")

    override fun fromJson(reader: JsonReader): JsonBackgroundMonitoring {
        reader.beginObject()
        var lifespan: Long? = null
        var locationInterval: Long? = null
        var batchInterval: Long? = null
        while (reader.hasNext()) {
            // The index follows the order in options: 0 life_span, 1 location_interval, 2
            // batch_interval, -1 unlisted; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 ->
                    lifespan = longAdapter.fromJson(reader)
                1 -> locationInterval = longAdapter.fromJson(reader)
                2 -> batchInterval = longAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input stay null, so {} yields a value with all three fields null.
        return JsonBackgroundMonitoring(
            lifespan = lifespan,
            locationInterval = locationInterval,
            batchInterval = batchInterval
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonBackgroundMonitoring?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names of null fields are still passed to the writer; whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("life_span")
        longAdapter.toJson(writer, value_.lifespan)
        writer.name("location_interval")
        longAdapter.toJson(writer, value_.locationInterval)
        writer.name("batch_interval")
        longAdapter.toJson(writer, value_.batchInterval)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("JsonBackgroundMonitoring")
        append(')')
    }
}
