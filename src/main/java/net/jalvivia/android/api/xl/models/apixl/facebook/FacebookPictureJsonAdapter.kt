/*
 * Converts JSON objects with "picture" and "images" keys to FacebookPicture and back. Each image
 * entry goes through a list adapter built from Moshi for FacebookPictureSize, so every size is
 * parsed by that type's own adapter. Both fields are required. An explicit null fails inside the
 * read loop, an absent key fails after the object closes, and any other key is skipped along with
 * its whole value.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FacebookPictureJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookPicture>() {
    private val options: JsonReader.Options = JsonReader.Options.of("picture", "images")
    private val pictureAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "picture")
    /**
     * Types.newParameterizedType builds the List<FacebookPictureSize> type, so Moshi resolves an
     * adapter for the element type and not for a raw list.
     */
    private val imagesAdapter: JsonAdapter<List<FacebookPictureSize>> = moshi.adapter(Types.newParameterizedType(List::class.java, FacebookPictureSize::class.java), emptySet(), "images")

    override fun fromJson(reader: JsonReader): FacebookPicture {
        var picture: String? = null
        var images: List<FacebookPictureSize>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"picture":"p","images":[]} this branch stores "p", then index 1 stores an
                // empty list, which is accepted because only null is rejected.
                0 -> picture = pictureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture", "picture", reader)
                1 -> images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FacebookPicture(
                picture = picture ?: throw Util.missingProperty("picture", "picture", reader),
                images = images ?: throw Util.missingProperty("images", "images", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FacebookPicture?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("picture")
        pictureAdapter.toJson(writer, value.picture)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FacebookPicture").append(')')
    }
}
