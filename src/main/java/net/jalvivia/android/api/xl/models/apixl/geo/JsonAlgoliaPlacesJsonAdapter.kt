/*
 * Decodes and encodes JsonAlgoliaPlaces as an object whose only read key is hits, a list whose
 * elements are decoded through the JsonAlgoliaPlace adapter that Moshi supplies. All other keys
 * are skipped. hits is required, so a missing or null list throws, and toJson writes only that
 * key.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsonAlgoliaPlacesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAlgoliaPlaces>() {

    private val options: JsonReader.Options = JsonReader.Options.of("hits")

    private val hitsAdapter: JsonAdapter<List<JsonAlgoliaPlace>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, JsonAlgoliaPlace::class.java),
            emptySet(), "hits")

    /**
     * Capacity 39 is 21 characters for GeneratedJsonAdapter(, 17 for JsonAlgoliaPlaces and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("JsonAlgoliaPlaces").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonAlgoliaPlaces {
        var hits: List<JsonAlgoliaPlace>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> hits = hitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hits", "hits", reader)
            }
        }
        reader.endObject()
        // An empty hits array is accepted and gives an empty list; only an absent key reaches
        // missingProperty.
        return JsonAlgoliaPlaces(
            hits = hits ?: throw Util.missingProperty("hits", "hits", reader)
        )
    }

    override fun toJson(writer: JsonWriter, jsonAlgoliaPlaces: JsonAlgoliaPlaces?) {
        val getAlgoliaPlaces = jsonAlgoliaPlaces ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("hits")
        hitsAdapter.toJson(writer, getAlgoliaPlaces.hits)
        writer.endObject()
    }
}
