/*
 * Converts the top-level search response between JSON and JsonTracksSearch; tracks is the only key
 * it reads. The nested object is handed to the JsonTracks adapter supplied by the Moshi instance,
 * and every other key is skipped. tracks is required, so a response without it fails instead of
 * producing an empty result.
 */
package net.jalvivia.android.spotify.common.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class JsonTracksSearchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonTracksSearch>() {

    private val options = JsonReader.Options.of("tracks")

    private val tracksAdapter: JsonAdapter<JsonTracks> = moshi.adapter(
        JsonTracks::class.java, emptySet(), "tracks"
    )

    override fun fromJson(reader: JsonReader): JsonTracksSearch {
        var tracks: JsonTracks? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "tracks": null fails at once with unexpectedNull. A missing key is
                // caught below with missingProperty after endObject.
                0 -> {
                    tracks = tracksAdapter.fromJson(reader)
                    if (tracks == null) {
                        throw unexpectedNull("tracks", "tracks", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (tracks == null) {
            throw missingProperty("tracks", "tracks", reader)
        }

        return JsonTracksSearch(tracks)
    }

    @Suppress("NullableProblems")
    override fun toJson(writer: JsonWriter, search: JsonTracksSearch?) {
        // A null search object cannot be written directly; this adapter must be wrapped with
        // nullSafe().
        search ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        with(writer) {
            beginObject()
            name("tracks")
            tracksAdapter.toJson(writer, search.tracks)
            endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(${JsonTracksSearch::class.java.simpleName})"

}
