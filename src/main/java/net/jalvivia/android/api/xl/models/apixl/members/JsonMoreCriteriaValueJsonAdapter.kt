/*
 * Converts JsonMoreCriteriaValue to and from a JSON object whose only known key is "value", a list
 * of integers. fromJson skips other keys and fails when "value" is missing or null, though an
 * empty list is accepted; toJson writes the list back under the same key.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsonMoreCriteriaValueJsonAdapter(moshi: Moshi) : JsonAdapter<JsonMoreCriteriaValue>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("value")

    /**
     * javaObjectType gives the boxed Integer class, because a generic List can only hold objects.
     */
    private val valueAdapter: JsonAdapter<List<Int>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "value")


    override fun fromJson(reader: JsonReader): JsonMoreCriteriaValue {
        var value_: List<Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonMoreCriteriaValue(
                value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonMoreCriteriaValue?) {
        // Null objects are rejected here; callers that want null output have to wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonMoreCriteriaValue)"
    }
}
