/*
 * Reads and writes JsonDateSpot as an object whose only required key is is_enabled, using Moshi's
 * primitive boolean adapter.
 */
package net.jalvivia.android.api.xl.models.apixl.available.features

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonDateSpotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonDateSpot>() {

    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled")

    /**
     * For Boolean, javaPrimitiveType is the primitive boolean class and is never null, so the !!
     * cannot throw.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_enabled")

    override fun fromJson(jsonReader: JsonReader): JsonDateSpot {
        jsonReader.beginObject()

        // This stays nullable so that an absent key can be told apart from false after the loop.
        var enabled: Boolean? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                // An explicit null value throws here during the loop.
                0 -> enabled = booleanAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("is_enabled", "is_enabled", jsonReader)
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        // Input {} ends the loop with the flag still null and throws here, while
        // {"is_enabled":false} gives is_enabled = false.
        return JsonDateSpot(is_enabled = enabled ?: throw Util.missingProperty("is_enabled", "is_enabled", jsonReader))
    }

    override fun toJson(jsonWriter: JsonWriter, jsonDateSpot: JsonDateSpot?) {
        if (jsonDateSpot == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        jsonWriter.beginObject()
        jsonWriter.name("is_enabled")
        booleanAdapter.toJson(jsonWriter, jsonDateSpot.is_enabled)
        jsonWriter.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonDateSpot)"
}
