/*
 * Converts Link objects to and from JSON objects that hold a single href key, using the String
 * adapter from the given Moshi instance. fromJson records in a bit mask whether href appeared. It
 * then either calls Link directly or uses a cached reflective constructor that lets Link apply its
 * own default. toJson always writes href.
 */
package net.jalvivia.android.api.xl.models.apixl.pictures

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class LinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Link>() {

    private val options: JsonReader.Options = JsonReader.Options.of("href")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "href"
    )

    @Volatile
    private var constructorRef: Constructor<Link>? = null

    override fun fromJson(reader: JsonReader): Link {
        var href: String? = null
        // All bits start set, and bit 0 is cleared once href is read, so a bit left set means the
        // key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    href = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With href present the mask is 0xfffffffe and Link is built directly; an object without
        // href keeps the mask at -1 and falls through.
        if (mask0 == 0xfffffffe.toInt()) {
            return Link(
                href = href
            )
        }
        // The constructor is looked up once and cached in the volatile field, and two threads
        // racing here only repeat the lookup. The mask passed along tells the constructor which
        // parameters to replace with defaults.
        val localConstructor: Constructor<Link> = this.constructorRef ?: Link::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            href,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Link?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Link)"
}
