/*
 * Moshi adapter for GifImage that requires a non-null url and tracks whether webp was present, so
 * that webp's Kotlin default can apply. fromJson fills local variables from the matching keys. If
 * every defaulted field was seen, it calls the primary constructor. Otherwise it calls the
 * synthetic defaults constructor through reflection, passing a bitmask of the missing parameters.
 */
package net.jalvivia.android.inboxplugin.giphy.common.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GifImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GifImage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url", "webp")

    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    private val webpAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "webp")

    /**
     * Cached defaults constructor. It is volatile so a lookup made on one thread is visible to
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GifImage>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("GifImage").append(')')
        }

    override fun fromJson(reader: JsonReader): GifImage {
        var url: String? = null
        var webp: String? = null
        // Bit 1 set means webp is absent, and -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for url fails here at once, while a missing url fails
                    // after the loop.
                    url = urlAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                }
                1 -> {
                    webp = webpAdapter.fromJson(reader)
                    // Masking with 0xfffffffd clears bit 1 to record that webp was supplied, which
                    // turns -1 into -3.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -3 means webp was read, so no default is needed and the plain constructor
        // runs.
        if (mask0 == -3) {
            if (url == null) {
                throw Util.missingProperty("url", "url", reader)
            }
            return GifImage(
                url = url,
                webp = webp
            )
        }
        val localConstructor = constructorRef ?: GifImage::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also {
                    constructorRef = it
                }
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        // Here mask0 is still -1, so the constructor sees bit 1 set and substitutes webp's default
        // of null.
        return localConstructor.newInstance(
            url,
            webp,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GifImage?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.name("webp")
        webpAdapter.toJson(writer, value_.webp)
        writer.endObject()
    }
}
