/*
 * Reads and writes JsonMutableProfileItem.Single as a JSON object whose "values" key holds a list
 * of JsonMutableProfileItemValue.Id. It has the same JSON shape as the Multi adapter, so the
 * payload alone does not tell the two apart. Parsing fills a local while walking the keys and
 * skips unknown ones. It builds the object only after endObject.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItem.Single
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItemValue.Id

class JsonMutableProfileItem_SingleJsonAdapter(moshi: Moshi) : JsonAdapter<Single>() {

    private val options = JsonReader.Options.of("values")
    /**
     * The list adapter comes from Moshi, so the JSON form of each Id depends on the adapter
     * registered for that type.
     */
    private val valuesAdapter = moshi.adapter<List<Id>>(
        Types.newParameterizedType(List::class.java, Id::class.java),
        emptySet(),
        "values"
    )


    override fun fromJson(reader: JsonReader): Single {
        var values: List<Id>? = null

        // No check limits the list to one element; any number of ids, including none, is accepted.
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
        // A missing "values" key throws missingProperty.
        return Single(
            values = values ?: throw missingProperty("values", "values", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Single?) {
        // Null input throws; use nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("values")
        valuesAdapter.toJson(writer, value_.values)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonMutableProfileItem.Single)"
}
