package net.jalvivia.android.api.xl.models.apixl.interactions

import java.lang.reflect.Constructor
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiutil.Util

/**
 * Same scheme as the Meta adapter for the five link fields; the option order fixes the branch
 * indexes.
 */
class MetaLinksJsonAdapter(moshi: Moshi) : JsonAdapter<MetaLinks>() {
    private val options: JsonReader.Options = JsonReader.Options.of("self", "first", "previous", "next", "last")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "self")

    /**
     * Cached after the first reflective lookup so later partial objects skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<MetaLinks>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MetaLinks)"

    override fun fromJson(reader: JsonReader): MetaLinks {
        reader.t()
        // Each cleared bit marks a parameter that was read from the JSON
        var mask = -1
        var self: String? = null
        var first: String? = null
        var previous: String? = null
        var next: String? = null
        var last: String? = null
        while (reader.y()) {
            when (reader.R(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.b0()
                    // Discards the value after the unknown name so parsing stays aligned.
                    reader.c0()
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
        reader.w()

        // Five fields clear bits 0..4: -1 with those cleared is -32, meaning all five keys were
        // present.
        return if (mask == -32) {
            // All parameters with defaults are set, invoke the constructor directly
            MetaLinks(self, first, previous, next, last)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            var constructor: Constructor<MetaLinks>? = this.cachedConstructor
            if (constructor == null) {
                // Five strings, the int mask and the marker type, matching the synthetic defaults
                // constructor; a missing one throws here.
                val parameterTypes: Array<Class<*>> = arrayOf(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType as Class<*>, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructor = MetaLinks::class.java.getDeclaredConstructor(*parameterTypes)
                this.cachedConstructor = constructor
            }
            constructor!!.newInstance(*arrayOf(self, first, previous, next, last, mask, null))
        }
    }

    /**
     * Always emits all five keys, writing null for absent links.
     */
    override fun toJson(writer: JsonWriter, value_: MetaLinks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.u()
        writer.F("self")
        stringAdapter.toJson(writer, value_.self)
        writer.F("first")
        stringAdapter.toJson(writer, value_.first)
        writer.F("previous")
        stringAdapter.toJson(writer, value_.previous)
        writer.F("next")
        stringAdapter.toJson(writer, value_.next)
        writer.F("last")
        stringAdapter.toJson(writer, value_.last)
        writer.z()
    }
}
