/*
 * Reads and writes PutJsonFilterDistance as a JSON object with the single key value, parsed as an
 * integer by Moshi's adapter for int. Keys other than value are skipped. Reading fails when value
 * is absent or null, and writing fails on a null object.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PutJsonFilterDistanceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PutJsonFilterDistance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    /**
     * Int::class.java is the primitive int class here, so Moshi supplies its built-in integer
     * adapter.
     */
    private val valueAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.java, emptySet(), "value")
    
    override fun fromJson(reader: JsonReader): PutJsonFilterDistance {
        var value_: Int? = null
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
        // This is still null only if value never appeared, and that fails as a missing property,
        // for example for {}.
        return value_?.let {
            PutJsonFilterDistance(
        it
            )
        } ?: throw Util.missingProperty("value__", "value", reader)
    }
    
    override fun toJson(writer: JsonWriter, value: PutJsonFilterDistance?) {
        // A null object throws instead of writing JSON null; wrapping the adapter with nullSafe()
        // allows it.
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
        return "GeneratedJsonAdapter(PutJsonFilterDistance)"
    }
    
}
