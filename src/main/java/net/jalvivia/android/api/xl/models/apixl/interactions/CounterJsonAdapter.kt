/*
 * Converts Counter to and from JSON with Moshi, sharing one string adapter for direction and
 * status and an int adapter for total. fromJson clears one mask bit for each field it reads. It
 * then uses the plain constructor when all three fields appeared, or a cached reflective
 * constructor that fills in defaults for the rest. toJson writes all three keys.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CounterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Counter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("direction", "status", "total")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "direction")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<Counter>? = null

    override fun fromJson(reader: JsonReader): Counter {
        var total: Int = 0
        // Bits 0, 1 and 2 stand for direction, status and total, and each is cleared when its key
        // is read.
        var mask = -1
        var direction: String? = null
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    direction = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // A JSON null for total throws because the field is a non-null Int, while an
                    // absent key keeps the default 0.
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with the low three bits cleared is -8. For example, JSON holding only total leaves
        // the mask at -5, so direction and status fall back to null.
        if (mask == -8) {
            return Counter(direction, status, total)
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor =  constructorRef ?: Counter::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The mask selects which defaults apply, and the trailing null fills the marker
            // parameter.
            return constructor.newInstance(direction, status, total, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, p1: Counter?) {
        if (p1 == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("direction")
        stringAdapter.toJson(writer, p1.direction)
        writer.name("status")
        stringAdapter.toJson(writer, p1.status)
        writer.name("total")
        intAdapter.toJson(writer, p1.total)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Counter)"
}
