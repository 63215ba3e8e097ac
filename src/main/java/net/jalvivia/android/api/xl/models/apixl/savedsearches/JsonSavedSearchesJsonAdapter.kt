/*
 * Converts between JSON and JsonSavedSearches, whose one key, saved_searches, is a list of
 * JsonSearch decoded by a list adapter from moshi. fromJson records in one mask bit whether the
 * key appeared. When it did not, the object is built through the cached default-argument
 * constructor, so the empty-list default applies.
 */
package net.jalvivia.android.api.xl.models.apixl.savedsearches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonSavedSearchesJsonAdapter(moshi: Moshi) : JsonAdapter<JsonSavedSearches>() {

    private val options: JsonReader.Options = JsonReader.Options.of("saved_searches")

    private val savedSearchesAdapter: JsonAdapter<List<JsonSearch>> = moshi.adapter<List<JsonSearch>>(
        Types.newParameterizedType(MutableList::class.java,
            JsonSearch::class.java), emptySet(), "saved_searches")

    /**
     * Caches the constructor that takes the list, the mask and the marker, after its first lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JsonSavedSearches>? = null

    override fun fromJson(reader: JsonReader): JsonSavedSearches {
        var savedSearches: List<JsonSearch>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    savedSearches = savedSearchesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("saved_searches",
                            "saved_searches", reader)
                    // A null list is rejected, so a present key always yields a non-null list.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so the key was present. Example: {} leaves mask0 at
        // -1, and the else branch passes null with bit 0 set, which makes the constructor use
        // listOf() instead.
        if (mask0 == 0xfffffffe.toInt()) {
            return JsonSavedSearches(
                savedSearches!!)
        } else {
            // The property was absent: the synthetic constructor fills in its default from the mask.
            val localConstructor: Constructor<JsonSavedSearches> = this.constructorRef
                ?: JsonSavedSearches::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                savedSearches,
                mask0,
                null)
        }
    }


    /**
     * A null value_ throws; otherwise the list is always written under saved_searches.
     */
    override fun toJson(writer: JsonWriter, value_: JsonSavedSearches?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("saved_searches")
        savedSearchesAdapter.toJson(writer, value_.saved_searches)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"JsonSavedSearches"})"
}
