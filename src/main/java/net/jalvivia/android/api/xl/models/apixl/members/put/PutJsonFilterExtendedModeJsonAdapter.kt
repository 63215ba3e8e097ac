/*
 * Reads and writes PutJsonFilterExtendedMode as a JSON object with the single key value, parsed by
 * Moshi's adapter for the primitive boolean. Keys other than value are skipped. A missing or null
 * value makes reading fail, and a null object makes writing fail.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PutJsonFilterExtendedModeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PutJsonFilterExtendedMode>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    /**
     * Boolean::class.java is the primitive boolean class, so Moshi supplies its built-in boolean
     * adapter.
     */
    private val valueAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.java, emptySet(), "value")
    
    override fun fromJson(reader: JsonReader): PutJsonFilterExtendedMode {
        var value_: Boolean? = null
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
        // {"value":false} yields false.
        return value_?.let {
            PutJsonFilterExtendedMode(
        it
            )
        } ?: throw Util.missingProperty("value__", "value", reader)
    }
    
    override fun toJson(writer: JsonWriter, value: PutJsonFilterExtendedMode?) {
        // A null object throws rather than writing JSON null; nullSafe() must wrap the adapter for
        // that.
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
        return "GeneratedJsonAdapter(PutJsonFilterExtendedMode)"
    }
    
}
