/*
 * Converts JsonMemberFilters to and from a JSON object keyed "status" and "filters", passing each
 * value to an adapter taken from Moshi at construction. fromJson takes the keys in any order,
 * skips unknown ones and builds the object only when both arrived non-null; toJson writes both in
 * a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonMemberFiltersJsonAdapter(moshi: Moshi) : JsonAdapter<JsonMemberFilters>() {
    /**
     * selectName returns the index in this list, so branch 0 is "status" and 1 is "filters";
     * changing the order here means changing the branches too.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("status", "filters")

    private val nullableJsonFiltersStatusAdapter: JsonAdapter<JsonFiltersStatus> =
            moshi.adapter(JsonFiltersStatus::class.java, emptySet(), "status")

    private val nullableJsonFiltersAdapter: JsonAdapter<JsonFilters> =
            moshi.adapter(JsonFilters::class.java, emptySet(), "filters")

    override fun fromJson(reader: JsonReader): JsonMemberFilters {
        var status: JsonFiltersStatus? = null
        var filters: JsonFilters? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while a key that never
                // appears fails after the loop with missingProperty.
                0 -> status = nullableJsonFiltersStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> filters = nullableJsonFiltersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters", "filters", reader)
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonMemberFilters(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                filters = filters ?: throw Util.missingProperty("filters", "filters", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonMemberFilters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableJsonFiltersStatusAdapter.toJson(writer, value.status)
        writer.name("filters")
        nullableJsonFiltersAdapter.toJson(writer, value.filters)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonMemberFilters)"
    }
}
