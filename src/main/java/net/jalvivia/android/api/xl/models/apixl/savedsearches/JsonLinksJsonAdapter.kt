/*
 * Converts JsonLinks to and from a JSON object holding an optional search_result key. fromJson
 * matches names through a single-name options table and leaves the value null when the key is
 * absent. toJson always writes the key.
 */
package net.jalvivia.android.api.xl.models.apixl.savedsearches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.NullPointerException

class JsonLinksJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonLinks>() {
    private val options: JsonReader.Options = JsonReader.Options.of("search_result")

    private val searchResultAdapter: JsonAdapter<JsonSearchResult?> =
        moshi.adapter(JsonSearchResult::class.java, emptySet(), "search_result")

    /**
     * Every other name is skipped, so {} or an object with only unknown keys yields
     * JsonLinks(null); a repeated search_result keeps the last value.
     */
    override fun fromJson(reader: JsonReader): JsonLinks {
        var searchResult: JsonSearchResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    searchResult = searchResultAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonLinks(
            search_result = searchResult,
        )
    }

    /**
     * search_result is written even when null, with the writing of that null left to
     * searchResultAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: JsonLinks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("search_result")
        searchResultAdapter.toJson(writer, value_.search_result)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("JsonLinks").append(')')
    }
}
