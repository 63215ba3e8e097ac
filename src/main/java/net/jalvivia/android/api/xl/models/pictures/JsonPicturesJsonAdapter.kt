/*
 * Converts JsonPictures to and from a JSON object whose single key, pictures, holds one
 * JsonPicture. That value is delegated to whatever adapter Moshi supplies for JsonPicture.
 * fromJson skips unknown keys and builds the result only after the object closes; toJson always
 * writes the pictures key.
 */
package net.jalvivia.android.api.xl.models.pictures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.jalvivia.android.api.xl.models.apixl.pictures.JsonPicture

class JsonPicturesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonPictures>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pictures"
    )

    /**
     * Looked up once, when the adapter is constructed; the nested object's format depends entirely
     * on Moshi's adapter for JsonPicture.
     */
    private val pictureAdapter: JsonAdapter<JsonPicture> = moshi.adapter(
        JsonPicture::class.java,
        emptySet(),
        "pictures"
    )

    override fun toString(): String = "GeneratedJsonAdapter(JsonPictures)"

    override fun fromJson(reader: JsonReader): JsonPictures {
        var picture: JsonPicture? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, while an absent key fails when the result is built.
                0 -> picture = pictureAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("pictures", "pictures", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonPictures(
            pictures = picture ?: throw Util.missingProperty("pictures", "pictures", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonPictures?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pictures")
        pictureAdapter.toJson(writer, value.pictures)
        writer.endObject()
    }
}
