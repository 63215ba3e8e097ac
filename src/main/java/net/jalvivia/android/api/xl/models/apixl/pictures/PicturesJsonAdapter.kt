/*
 * Converts between Pictures and a JSON object with an optional "pictures" array, handing the array
 * to Moshi's adapter for List<Picture>. While reading, a bit mask records whether the key
 * appeared. That mask picks between calling the plain constructor and Kotlin's default-argument
 * constructor, which is found by reflection and then cached.
 */
package net.jalvivia.android.api.xl.models.apixl.pictures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PicturesJsonAdapter(moshi: Moshi) : JsonAdapter<Pictures>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("pictures")

    private val picturesAdapter: JsonAdapter<List<Picture>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Picture::class.java),
            emptySet(),
            "pictures"
        )

    @Volatile
    private var constructorRef: Constructor<Pictures>? = null

    override fun fromJson(reader: JsonReader): Pictures {
        var pictures: List<Picture>? = null
        // Bit 0 is cleared once "pictures" has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pictures = picturesAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"pictures":[]} turns -1 into -1 and ~1 = -2, so the plain constructor runs; {}
        // leaves -1 and falls through to reflection below.
        if (mask0 == -2) {
            return Pictures(pictures)
        }
        // Absent fields fall back to the constructor's default values
        val localConstructor: Constructor<Pictures> = this.constructorRef
            ?: Pictures::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Kotlin's synthetic constructor takes the mask as its default flags. With -1, bit 0 is
        // set, so it ignores the null passed for pictures and uses the declared default; the
        // trailing null fills the marker slot.
        return localConstructor.newInstance(pictures, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Pictures?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pictures")
        picturesAdapter.toJson(writer, value_.pictures)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Pictures)"
}
