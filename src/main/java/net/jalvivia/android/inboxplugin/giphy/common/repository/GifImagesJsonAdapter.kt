/*
 * Moshi adapter for GifImages that reads only the fixed_height key, skips every other key, and
 * uses a bitmask to record whether that key appeared. When it did, the primary constructor is
 * called. Otherwise a cached reflective defaults constructor receives the mask, so fixed_height
 * takes its declared default. toJson always writes the key, even when its value is null.
 */
package net.jalvivia.android.inboxplugin.giphy.common.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GifImagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GifImages>() {

    private val options: JsonReader.Options = JsonReader.Options.of("fixed_height")

    private val imageAdapter: JsonAdapter<GifImage?> = moshi.adapter(GifImage::class.java, emptySet(), "fixed_height")

    @Volatile
    private var constructorRef: Constructor<GifImages>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("GifImages").append(')')
        }

    override fun fromJson(reader: JsonReader): GifImages {
        var fixedHeight: GifImage? = null
        // Bit 0 set means fixed_height is absent, and -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fixedHeight = imageAdapter.fromJson(reader)
                    // Masking with 0xfffffffe clears bit 0, which turns -1 into -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -2 means the key was present, even if its value was a JSON null, so that
        // value is used as it is.
        if (mask0 == -2) {
            return GifImages(
                fixed_height = fixedHeight
            )
        }
        val localConstructor = constructorRef ?: GifImages::class.java.getDeclaredConstructor(
                GifImage::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also {
                    constructorRef = it
                }
        // Here mask0 is -1, so the constructor applies fixed_height's default.
        return localConstructor.newInstance(fixedHeight, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GifImages?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fixed_height")
        imageAdapter.toJson(writer, value_.fixed_height)
        writer.endObject()
    }
}
