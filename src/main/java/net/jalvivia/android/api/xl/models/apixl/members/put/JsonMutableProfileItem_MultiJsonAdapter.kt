/*
 * Reads and writes JsonMutableProfileItem.Multi as a JSON object whose only known key, "values",
 * holds a list of JsonMutableProfileItemValue.Id. The list is handled by a List<Id> adapter
 * resolved from Moshi at construction. Each element's JSON form therefore depends on whatever
 * adapter Moshi supplies for Id. Other keys in the input are skipped along with their values.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItem.Multi
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItemValue.Id

class JsonMutableProfileItem_MultiJsonAdapter(moshi: Moshi) : JsonAdapter<Multi>() {

    private val options = JsonReader.Options.of("values")
    /**
     * The parameterized type keeps Id as the element type for Moshi, which a raw List class would
     * lose.
     */
    private val valuesAdapter = moshi.adapter<List<Id>>(
        Types.newParameterizedType(List::class.java, Id::class.java),
        emptySet(),
        "values"
    )


    override fun fromJson(reader: JsonReader): Multi {
        var values: List<Id>? = null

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
        // A missing "values" key throws, while an empty JSON array is accepted and gives an empty
        // list.
        return Multi(
            values = values ?: throw missingProperty("values", "values", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Multi?) {
        // Passing null throws; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("values")
        valuesAdapter.toJson(writer, value_.values)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonMutableProfileItem.Multi)"
}
