/*
 * Reads and writes JsonChoices as a JSON object whose only key, abo_ids, holds an integer array.
 * The list itself is delegated to a Moshi adapter for List<Integer>. This adapter handles only the
 * enclosing object and requires the key to be present and non-null.
 */
package net.jalvivia.android.api.xl.models.lobby

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class JsonChoicesJsonAdapter(moshi: Moshi) : JsonAdapter<JsonChoices>() {
    private val options: JsonReader.Options = JsonReader.Options.of("abo_ids")

    /**
     * The element type is the boxed Integer because Java generic type arguments cannot be
     * primitive. Types.newParameterizedType builds the List<Integer> type that Moshi looks up.
     */
    private val listOfIntegersAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "aboIds")

    override fun toString(): String = "GeneratedJsonAdapter(JsonChoices)"

    override fun fromJson(reader: JsonReader): JsonChoices {
        var aboIds: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> aboIds = listOfIntegersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aboIds", "abo_ids",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"abo_ids":[3,7]} gives aboIds [3, 7], and {"abo_ids":[]} gives an empty list,
        // which is accepted. {} throws missingProperty.
        return JsonChoices(
            aboIds = aboIds ?: throw Util.missingProperty("aboIds", "abo_ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonChoices?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("abo_ids")
        listOfIntegersAdapter.toJson(writer, value_.aboIds)
        writer.endObject()
    }
}
