/*
 * Converts Meta to and from a JSON object with the keys page, per_page, page_count, origin, links
 * and total. fromJson accepts the keys in any order and gives each value to a String, MetaLinks or
 * Int adapter. It clears one mask bit for each key it finds. If every key was found it calls the
 * Meta constructor directly; otherwise it uses Kotlin's defaults constructor, which is looked up
 * once and cached. toJson writes the same keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
    /**
     * The position of each name sets both the number that selectName returns and the mask bit for
     * that key: bit 0 for page, up to bit 5 for total.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "per_page", "page_count", "origin", "links", "total")

    /**
     * One String adapter handles page, per_page, page_count and origin.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "page")

    private val linksAdapter: JsonAdapter<MetaLinks?> = moshi.adapter(MetaLinks::class.java, emptySet(), "links")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

    /**
     * Holds the defaults constructor after the first reflective lookup; being volatile, a race
     * between threads at worst repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<Meta>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Meta)"

    override fun fromJson(reader: JsonReader): Meta {
        reader.beginObject()
        // Each cleared bit marks a parameter that was read from the JSON
        var mask: Int = -1
        var page: String? = null
        var perPage: String? = null
        var pageCount: String? = null
        var origin: String? = null
        var links: MetaLinks? = null
        var total: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next name.
                    reader.skipValue()
                }
                0 -> {
                    page = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    perPage = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    pageCount = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    origin = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    links = linksAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // A JSON null still clears the bit, so total is passed as null instead of
                    // taking the constructor's default; a repeated key overwrites the earlier
                    // value.
                    total = intAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()

        // -1 with the six low bits (0x3F) cleared is -64. With only page and links present the
        // mask is -18, so the reflective branch runs and the other four keys take defaults.
        return if (mask == -64) {
            // All parameters with defaults are set, invoke the constructor directly
            Meta(page, perPage, pageCount, origin, links, total)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            var constructor: Constructor<Meta>? = this.cachedConstructor
            if (constructor == null) {
                // The types must match the synthetic constructor in order: the six declared types,
                // then an int mask, then the marker. The trailing null in newInstance fills the
                // marker slot.
                var parameterTypes: Array<Class<*>> = arrayOf(String::class.java, String::class.java, String::class.java, String::class.java, MetaLinks::class.java, Int::class.javaObjectType as Class<*>, Int::class.javaPrimitiveType as Class<*>, Util.DEFAULT_CONSTRUCTOR_MARKER!!)
                constructor = Meta::class.java.getDeclaredConstructor(*parameterTypes)
                this.cachedConstructor = constructor
            }

            // Invoke the constructor
            constructor!!.newInstance(*arrayOf(page, perPage, pageCount, origin, links, total, mask, null))
        }
    }

    override fun toJson(writer: JsonWriter, value_: Meta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written on every call, and null field values are passed to the
        // adapters unchanged.
        writer.beginObject()
        writer.name("page")
        stringAdapter.toJson(writer, value_.page)
        writer.name("per_page")
        stringAdapter.toJson(writer, value_.perPage)
        writer.name("page_count")
        stringAdapter.toJson(writer, value_.pageCount)
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
