/*
 * Converts between JSON and JsonSavedSearch, whose only key, saved_searches, holds a single
 * JsonSearch object decoded by an adapter obtained from moshi.
 */
package net.jalvivia.android.api.xl.models.apixl.savedsearches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonSavedSearchJsonAdapter(moshi: Moshi) : JsonAdapter<JsonSavedSearch>() {

    private val options: JsonReader.Options = JsonReader.Options.of("saved_searches")

    private val jsonSearchAdapter: JsonAdapter<JsonSearch> =
        moshi.adapter(JsonSearch::class.java, emptySet(), "saved_searches")

    override fun fromJson(reader: JsonReader): JsonSavedSearch {
        var savedSearches: JsonSearch? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for the key is rejected at once with unexpectedNull. An absent
                    // key is caught only after the object ends, by missingProperty, because the
                    // property has no default and no mask is kept.
                    savedSearches = jsonSearchAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("saved_searches", "saved_searches",
                            reader)
                }
            }
        }
        reader.endObject()
        return JsonSavedSearch(
            savedSearches
                ?: throw Util.missingProperty("saved_searches", "saved_searches", reader))
    }


    /**
     * A null value_ throws NullPointerException; otherwise the one key is always written,
     * delegating the value to the JsonSearch adapter.
     */
    override fun toJson(writer: JsonWriter, value_: JsonSavedSearch?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("saved_searches")
        jsonSearchAdapter.toJson(writer, value_.savedSearches)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"JsonSavedSearch"})"
}
