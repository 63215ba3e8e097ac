/*
 * Converts a paged track listing between JSON and JsonTracks. It reads the items array and the
 * next string through adapters obtained from the Moshi instance. Neither key is required: an
 * absent or null key leaves its field null and raises no error.
 */
package net.jalvivia.android.spotify.common.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class JsonTracksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonTracks>() {

    private val options = JsonReader.Options.of("items", "next")

    /**
     * The element type is JsonTrack, so each list entry goes through whichever JsonTrack adapter
     * Moshi supplies.
     */
    private val itemsAdapter: JsonAdapter<List<JsonTrack>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, JsonTrack::class.java),
        emptySet(),
        "items"
    )

    private val nextAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "next"
    )

    override fun fromJson(reader: JsonReader): JsonTracks {
        var items: List<JsonTrack>? = null
        var next: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader)
                1 -> next = nextAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys, such as a "total": 20 entry, are skipped by both name and
                    // value so that parsing continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return JsonTracks(items, next)
    }

    @Suppress("NullableProblems")
    override fun toJson(writer: JsonWriter, tracks: JsonTracks?) {
        // Null input is rejected; wrap with nullSafe() to write null.
        tracks ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        with(writer) {
            beginObject()
            name("items")
            itemsAdapter.toJson(writer, tracks.items)
            name("next")
            nextAdapter.toJson(writer, tracks.next)
            endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(${JsonTracks::class.java.simpleName})"

}
