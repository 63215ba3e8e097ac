/*
 * Converts JsonMutablePriraVan to and from a JSON object with "type" and "value" keys. fromJson
 * scans the object and stores each known key in a nullable local. It builds the instance only
 * after endObject, so the order of keys in the input does not matter. toJson always writes "type"
 * then "value". Integer and string handling is delegated to adapters taken from the Moshi instance
 * at construction.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class JsonMutablePriraVanJsonAdapter(moshi: Moshi) :
    JsonAdapter<JsonMutablePriraVan>() {

    /**
     * selectName returns the position of a key in this list, so 0 means "type" and 1 means
     * "value"; reordering it would swap the when branches.
     */
    private val options = JsonReader.Options.of("type", "value")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "type")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "value")


    override fun fromJson(reader: JsonReader): JsonMutablePriraVan {

        var type: Int? = null
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result from the delegate throws here instead of leaving the field unset.
                0 -> type = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                1 -> value = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "value__",
                    "value",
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
        // A key absent from the input throws missingProperty; a key seen twice keeps the last
        // value read.
        return JsonMutablePriraVan(
            type = type ?: throw missingProperty("type", "type", reader),
            value = value ?: throw missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, announce: JsonMutablePriraVan?) {
        if (announce == null) {
            // There is no null output path; callers that need to write null must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, announce.type)
        writer.name("value")
        stringAdapter.toJson(writer, announce.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonMutablePriraVan)"
}
