/*
 * Reads and writes the JSON object that wraps FacebookPhotosResultSet under a "photos" key,
 * passing the inner object to the adapter Moshi supplies for that type. Unlike the other adapters
 * here, photos is optional, and nothing checks it for null or absence.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FacebookPhotosWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookPhotosWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("photos")
    private val photosAdapter: JsonAdapter<FacebookPhotosResultSet?> = moshi.adapter(FacebookPhotosResultSet::class.java, emptySet(), "photos")

    override fun fromJson(reader: JsonReader): FacebookPhotosWrapper {
        var photos: FacebookPhotosResultSet? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The result is stored without a null check, so an explicit null and a missing key
                // both leave photos null.
                0 -> photos = photosAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FacebookPhotosWrapper(
                photos = photos
        )
    }

    override fun toJson(writer: JsonWriter, value: FacebookPhotosWrapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photos")
        // The key is always written, even when photos is null, and the value is passed to the
        // nested adapter as it is.
        photosAdapter.toJson(writer, value.photos)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("FacebookPhotosWrapper").append(')')
    }
}
