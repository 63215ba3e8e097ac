/*
 * Converts one track object between JSON and JsonTrack. The constructor gets one adapter per field
 * type from the Moshi instance. Both directions hand each field's value to those adapters, while
 * this class handles the object braces and key names. Reading stores each known key in a local
 * variable and checks required fields only after the object is closed. id, name, uri, album and
 * artists are required; preview_url and external_urls may be absent or null.
 */
package net.jalvivia.android.spotify.common.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class JsonTrackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonTrack>() {

    /**
     * The order of these strings fixes the index that selectName returns in fromJson, so
     * reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "preview_url", "uri", "album", "artists", "external_urls"
    )

    /**
     * A plain String adapter shared by id, name and uri; this class, not the adapter, rejects
     * nulls for those required fields.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    private val previewUrlAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "preview_url"
    )

    private val albumAdapter: JsonAdapter<JsonAlbum> = moshi.adapter(
        JsonAlbum::class.java, emptySet(), "album"
    )

    /**
     * Requested as a parameterized List type with JsonArtist elements, so Moshi returns a
     * collection adapter that reads each element through its JsonArtist adapter.
     */
    private val artistsAdapter: JsonAdapter<List<JsonArtist>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, JsonArtist::class.java),
        emptySet(),
        "artists"
    )

    private val externalUrlsAdapter: JsonAdapter<JsonExternalUrls> = moshi.adapter(
        JsonExternalUrls::class.java, emptySet(), "external_urls"
    )

    override fun fromJson(reader: JsonReader): JsonTrack {
        var id: String? = null
        var name: String? = null
        var previewUrl: String? = null
        var uri: String? = null
        var album: JsonAlbum? = null
        var artists: List<JsonArtist>? = null
        var externalUrls: JsonExternalUrls? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here with unexpectedNull. A key
                // that never appears fails later with missingProperty.
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = idAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                }
                // Optional: a null or absent preview_url leaves previewUrl null without error.
                2 -> previewUrl = previewUrlAdapter.fromJson(reader)
                3 -> {
                    uri = idAdapter.fromJson(reader)
                    if (uri == null) {
                        throw unexpectedNull("uri", "uri", reader)
                    }
                }
                4 -> {
                    album = albumAdapter.fromJson(reader)
                    if (album == null) {
                        throw unexpectedNull("album", "album", reader)
                    }
                }
                5 -> {
                    artists = artistsAdapter.fromJson(reader)
                    if (artists == null) {
                        throw unexpectedNull("artists", "artists", reader)
                    }
                }
                // external_urls is optional too, so no null check follows.
                6 -> externalUrls = externalUrlsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give index -1. Skipping both the name and its value keeps the
                    // reader aligned; for example, a "popularity": 5 entry is discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // This runs only after the whole object is consumed, so a required key missing anywhere in
        // the object is reported here under its JSON name.
        if (id == null) {
            throw missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw missingProperty("name", "name", reader)
        }
        if (uri == null) {
            throw missingProperty("uri", "uri", reader)
        }
        if (album == null) {
            throw missingProperty("album", "album", reader)
        }
        if (artists == null) {
            throw missingProperty("artists", "artists", reader)
        }

        return JsonTrack(
            id = id,
            name = name,
            preview_url = previewUrl,
            uri = uri,
            album = album,
            artists = artists,
            external_urls = externalUrls
        )
    }

    @Suppress("NullableProblems")
    override fun toJson(writer: JsonWriter, track: JsonTrack?) {
        // A null track is rejected; to write null output, wrap this adapter with nullSafe().
        track ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        with(writer) {
            beginObject()
            // All seven keys are written, optional ones included, in the same order as the options
            // list.
            name("id")
            idAdapter.toJson(writer, track.id)
            name("name")
            idAdapter.toJson(writer, track.name)
            name("preview_url")
            previewUrlAdapter.toJson(writer, track.preview_url)
            name("uri")
            idAdapter.toJson(writer, track.uri)
            name("album")
            albumAdapter.toJson(writer, track.album)
            name("artists")
            artistsAdapter.toJson(writer, track.artists)
            name("external_urls")
            externalUrlsAdapter.toJson(writer, track.external_urls)
            endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(${JsonTrack::class.java.simpleName})"

}
