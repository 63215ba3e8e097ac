/*
 * Converts MetaLinks to and from a JSON object with the keys self, first, previous, next and last,
 * all read and written through one String adapter. fromJson clears a mask bit for each key it
 * finds. Unless all five keys are present, a cached reflective defaults constructor receives the
 * mask so that missing keys keep their declared defaults. toJson writes every key in a fixed
 * order.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaLinksJsonAdapter(moshi: Moshi) : JsonAdapter<MetaLinks>() {
    /**
     * The position of each name gives its selectName index and mask bit: bit 0 for self through
     * bit 4 for last.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("self", "first", "previous", "next", "last")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "self")

    /**
     * Cached after the first lookup; the volatile field lets other threads see the stored
     * constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<MetaLinks>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MetaLinks)"

    override fun fromJson(reader: JsonReader): MetaLinks {
        reader.beginObject()
        // Each cleared bit marks a parameter that was read from the JSON
        var mask = -1
        var self: String? = null
        var first: String? = null
        var previous: String? = null
        var next: String? = null
        var last: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed, name and value, and ignored.
                    reader.skipValue()
                }
                0 -> {
                    self = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    first = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    previous = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // A JSON null still clears the bit, so next is null rather than its default; a
                    // repeated key keeps the last value.
                    next = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    last = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()

        // -1 with the low five bits (0x1F) cleared is -32. If only next is present the mask is -9,
        // so self, first, previous and last take defaults through the reflective branch.
        return if (mask == -32) {
            // All parameters with defaults are set, invoke the constructor directly
            MetaLinks(self, first, previous, next, last)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            var constructor: Constructor<MetaLinks>? = this.cachedConstructor
            if (constructor == null) {
                // These are five String parameters, then the primitive int mask, then the marker,
                // matching the synthetic constructor.
                val parameterTypes: Array<Class<*>> = arrayOf(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType as Class<*>, Util.DEFAULT_CONSTRUCTOR_MARKER!!)
                constructor = MetaLinks::class.java.getDeclaredConstructor(*parameterTypes)
                this.cachedConstructor = constructor
            }
            // The null fills the marker slot.
            constructor!!.newInstance(*arrayOf<Any?>(self, first, previous, next, last, mask, null))
        }
    }

    override fun toJson(writer: JsonWriter, value_: MetaLinks?) {
        // A null value throws; callers must wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("self")
        stringAdapter.toJson(writer, value_.self)
        writer.name("first")
        stringAdapter.toJson(writer, value_.first)
        writer.name("previous")
        stringAdapter.toJson(writer, value_.previous)
        writer.name("next")
        stringAdapter.toJson(writer, value_.next)
        writer.name("last")
        stringAdapter.toJson(writer, value_.last)
        writer.endObject()
    }
}
