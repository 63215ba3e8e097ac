/*
 * Reads and writes PutJsonMoreCriteriaValue as a one-key JSON object whose value is an array of
 * integers. The array itself is handled by a Moshi list adapter that is created once in the
 * constructor. The reader ignores unknown keys and fails when value is missing or null, using the
 * same pattern as the filters adapter.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PutJsonMoreCriteriaValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PutJsonMoreCriteriaValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * javaObjectType selects the boxed Integer class, because a parameterized List type cannot
     * take the primitive int class.
     */
    private val valueAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType), emptySet(), "value")

    override fun fromJson(reader: JsonReader): PutJsonMoreCriteriaValue {
        var value: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array throws at once, while an empty array [] is accepted and
                // yields an empty list.
                0 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"value":[3,7],"other":true} yields value [3, 7], and {} throws a
        // missing-property error here.
        return PutJsonMoreCriteriaValue(
                value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * A null input is rejected as in the filters adapter; otherwise exactly one key is written.
     */
    override fun toJson(writer: JsonWriter, value: PutJsonMoreCriteriaValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("PutJsonMoreCriteriaValue").append(')')
    }
}
