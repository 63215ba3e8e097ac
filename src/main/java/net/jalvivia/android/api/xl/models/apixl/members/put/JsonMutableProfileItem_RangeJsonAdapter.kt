/*
 * Reads and writes JsonMutableProfileItem.Range as a JSON object holding a "values" list of
 * JsonMutableProfileItemValue.Range. Parsing collects the list into a local while walking the keys
 * and skips any unknown key. It builds the result only after the object closes. The element format
 * comes from the adapter Moshi resolves for JsonMutableProfileItemValue.Range when this adapter is
 * constructed.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItem.Range

class JsonMutableProfileItem_RangeJsonAdapter(moshi: Moshi) : JsonAdapter<Range>() {

    private val options = JsonReader.Options.of("values")
    /**
     * The element type is spelled JsonMutableProfileItemValue.Range because the bare name Range
     * here means the imported JsonMutableProfileItem.Range.
     */
    private val valuesAdapter = moshi.adapter<List<JsonMutableProfileItemValue.Range>>(
        Types.newParameterizedType(List::class.java, JsonMutableProfileItemValue.Range::class.java),
        emptySet(),
        "values"
    )


    override fun fromJson(reader: JsonReader): Range {
        var values: List<JsonMutableProfileItemValue.Range>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> values = valuesAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "values",
                    "values",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is fully qualified so it cannot be confused with the value type of the
        // same simple name.
        return net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItem.Range(
            values = values ?: throw missingProperty("values", "values", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Range?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("values")
        valuesAdapter.toJson(writer, value_.values)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonMutableProfileItem.Range)"
}
