/*
 * Reads and writes Announce as a JSON object with the keys headline and value, both handled by one
 * String adapter. fromJson records which keys appeared in a bit mask. It then calls either the
 * plain constructor or the defaults-filling one found by reflection. toJson writes both keys every
 * time.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnnounceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Announce>() {

    private val options: JsonReader.Options = JsonReader.Options.of("headline", "value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "headline")

    @Volatile private var cachedConstructor: Constructor<Announce>? = null

    override fun fromJson(reader: JsonReader): Announce {
        var headline: String? = null
        var value: String? = null
        // Bit 0 stands for headline and bit 1 for value. Clearing both from -1 gives -4, the
        // full-read value checked after the loop.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    headline = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    // Keys other than headline and value are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read: call the primary constructor directly
        if (mask == -4) {
            return Announce(headline, value)
        } else {
            // Looked up once and then cached. Its last two parameters are the default mask and
            // Kotlin's DefaultConstructorMarker.
            val localConstructor: Constructor<Announce> = cachedConstructor ?:
            Announce::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.cachedConstructor = it }
            // With only headline present, mask is -2 and bit 1 is still set, so value takes its
            // default. With only value present, mask is -3.
            return localConstructor.newInstance(headline, value, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Announce?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "Announce" + ")"
}
