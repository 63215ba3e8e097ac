/*
 * Decodes and encodes the Links object, whose only key, next, is optional and nullable. Decoding
 * records in a one-bit mask whether next appeared. If it did, the constructor is called with its
 * value. If the key is absent, the default-argument constructor is found by reflection, cached and
 * called. Encoding writes next through the nullable string adapter.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonAttendeeListPaginated_LinksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAttendeeListPaginated.Links>() {

    private val options: JsonReader.Options = JsonReader.Options.of("next")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "next"
    )

    /**
     * Filled on the first decode that lacks next and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<JsonAttendeeListPaginated.Links>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JsonAttendeeListPaginated.Links)"

    override fun fromJson(reader: JsonReader): JsonAttendeeListPaginated.Links {
        var next: String? = null
        // A cleared bit marks an optional parameter that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Bit 0 is cleared even for an explicit null, so a present-but-null key and an
                    // absent key take different constructor paths.
                    next = nullableStringAdapter.fromJson(reader)
                    mask = mask.and(0xfffffffe.toInt())
                }
            }
        }
        reader.endObject()
        // Only bit 0 matters here. For example, {"next":"x"} clears it to 0xfffffffe and takes
        // this branch, while {} leaves the mask at -1.
        return if (mask == 0xfffffffe.toInt()) {
            JsonAttendeeListPaginated.Links(
                next
            )
        } else {
            // The signature is String, the Int mask and the marker. With mask -1, bit 0 is set, so
            // next takes its declared default of null.
            val localConstructor: Constructor<JsonAttendeeListPaginated.Links> =
                constructorRef ?: JsonAttendeeListPaginated.Links::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                next,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, links: JsonAttendeeListPaginated.Links?) {
        if (links == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("next")
        nullableStringAdapter.toJson(writer, links.next)
        writer.endObject()
    }

}
