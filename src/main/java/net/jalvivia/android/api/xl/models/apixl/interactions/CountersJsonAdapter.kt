/*
 * Converts Counters to and from JSON with Moshi, delegating the nested object to an
 * InteractionsCounters adapter. fromJson uses a one-bit mask to track whether counters appeared,
 * then picks the plain constructor or a reflective constructor that fills in defaults. toJson
 * writes the single key.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Counters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("counters")

    private val countersAdapter: JsonAdapter<InteractionsCounters?> =
        moshi.adapter(InteractionsCounters::class.java, emptySet(), "counters")

    @Volatile
    private var constructorRef: Constructor<Counters>? = null

    override fun fromJson(reader: JsonReader): Counters {
        // Bit 0 stays set only when the counters key is absent.
        var mask = -1
        var counters: InteractionsCounters? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is stored as null and still clears the bit.
                    counters = countersAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2: the key was seen, so no default is needed.
        if (mask == -2) {
            return Counters(counters)
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor =  constructorRef ?: Counters::class.java.getDeclaredConstructor(
                InteractionsCounters::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The mask makes the constructor apply the default null for counters when the key was
            // absent; the final null fills the marker slot.
            return constructor.newInstance(counters, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, p1: Counters?) {
        if (p1 == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("counters")
        countersAdapter.toJson(writer, p1.counters)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Counters)"
}
