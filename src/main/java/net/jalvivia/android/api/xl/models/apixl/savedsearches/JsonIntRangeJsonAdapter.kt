/*
 * Converts JsonIntRange to and from a JSON object with two integer keys, min and max. fromJson
 * matches names through the options table and shares one int adapter for both values. toJson
 * writes both keys with that same adapter.
 */
package net.jalvivia.android.api.xl.models.apixl.savedsearches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.NullPointerException

class JsonIntRangeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonIntRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "min",
        "max",
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "min")

    /**
     * Example: {"min":1,"max":5,"step":2} yields JsonIntRange(1, 5), with step skipped. A null min
     * throws unexpectedNull, and {"max":5} throws missingProperty for min. A repeated key keeps
     * its last value, and nothing checks that min is not above max.
     */
    override fun fromJson(reader: JsonReader): JsonIntRange {
        var min: Int? = null
        var max: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    min = intAdapter.fromJson(reader)
                    min ?: throw unexpectedNull("min", "min", reader)
                }
                1 -> {
                    max = intAdapter.fromJson(reader)
                    max ?: throw unexpectedNull("max", "max", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are required; each check runs only after the whole object has been consumed.
        return JsonIntRange(
            min = min ?: throw missingProperty("min", "min", reader),
            max = max ?: throw missingProperty("max", "max", reader),
        )
    }

    /**
     * A null value throws instead of being written as JSON null; callers needing that must wrap
     * this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: JsonIntRange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        intAdapter.toJson(writer, value_.min)
        writer.name("max")
        intAdapter.toJson(writer, value_.max)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("JsonIntRange").append(')')
    }
}
