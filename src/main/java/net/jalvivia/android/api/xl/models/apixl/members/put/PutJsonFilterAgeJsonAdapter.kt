/*
 * Reads and writes PutJsonFilterAge as a JSON object with the single key value, whose array is
 * parsed by a Moshi list adapter of integers. Unknown keys are skipped. A null or absent value
 * makes reading fail, and writing rejects a null object.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PutJsonFilterAgeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PutJsonFilterAge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    /**
     * Integer is given as the boxed type because a List's type argument can't be a primitive. Each
     * array element becomes one Int.
     */
    private val valueAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter<List<Int>>(
            Types.newParameterizedType(
                List::class.java,
                Int::class.javaObjectType
            ), emptySet(), "value"
        )
    
    override fun fromJson(reader: JsonReader): PutJsonFilterAge {
        var value_: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    value_ = valueAdapter.fromJson(reader)
                             ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        // This is null only when the key never appeared: {} fails as a missing property, while
        // {"value":[]} yields an empty list.
        return value_?.let {
            PutJsonFilterAge(
        it
            )
        } ?: throw Util.missingProperty("value__", "value", reader)
    }
    
    override fun toJson(writer: JsonWriter, value: PutJsonFilterAge?) {
        // A null object throws rather than writing JSON null; the adapter must be wrapped with
        // nullSafe() to write one.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        
        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(PutJsonFilterAge)"
    }
    
}
