/*
 * Converts JsonCriteria to and from JSON, with a string adapter for "field" and a list adapter for
 * "values", both resolved from Moshi at construction. Parsing tracks in a bit mask which of the
 * two keys appeared. With both present it calls the primary constructor; otherwise it hands the
 * mask to a cached reflected default-argument constructor, so each absent key takes its declared
 * default. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonCriteriaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonCriteria>() {
    private val options: JsonReader.Options = JsonReader.Options.of("field", "values")

    private val fieldAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "field")

    private val valuesAdapter: JsonAdapter<List<JsonValues>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, JsonValues::class.java),
        emptySet(), "values"
    )

    @Volatile
    private var constructorRef: Constructor<JsonCriteria>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): JsonCriteria {
        var field: String? = null
        var values: List<JsonValues>? = null
        // A cleared bit marks a parameter read from JSON; set bits take their default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    field = fieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Bit 1 of the mask stands for values, the second constructor parameter; bit
                    // positions follow parameter order.
                    values = valuesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffc.toInt()) {
            JsonCriteria(field, values)
        } else {
            // The lookup signature mirrors the two parameters plus an int mask and a marker type;
            // the trailing null passed to newInstance fills that marker slot.
            val localConstructor: Constructor<JsonCriteria> = this.constructorRef
                ?: JsonCriteria::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                field,
                values,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonCriteria?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("field")
        fieldAdapter.toJson(writer, value_.field)
        writer.name("values")
        valuesAdapter.toJson(writer, value_.values)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonCriteria)"
}
