/*
 * Converts JsonPriraVan to and from a JSON object with the keys "value", "type" and "is_valid"
 * through Moshi. fromJson walks the object's names and hands each value to a per-type adapter. It
 * also clears one bit of a mask for each constructor parameter it reads. When all three bits are
 * cleared it calls the primary constructor; otherwise it calls Kotlin's defaults constructor by
 * reflection, and that constructor is cached in a volatile field across calls. toJson always
 * writes all three keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonPriraVanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonPriraVan>() {
    /**
     * Index order here decides the when branches below: 0 is "value", 1 is "type", 2 is
     * "is_valid".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "type", "is_valid")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * Non-null Int adapter, so a JSON null for "type" is turned into an error at the read below
     * rather than stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isValid")

    @Volatile
    private var constructorRef: Constructor<JsonPriraVan>? = null
    override fun fromJson(reader: JsonReader): JsonPriraVan {
        var value: String? = null
        // These starting values are placeholders only: when a key is absent, its mask bit stays
        // set and the defaults constructor substitutes the declared default.
        var type: Int? = 0
        var isValid: Boolean? = false
        reader.beginObject()
        // Starts with every bit set; bit 0, 1 or 2 is cleared once "value", "type" or "is_valid"
        // is read, matching the parameter positions.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present and is passed through, not replaced by a default.
                    mask = mask and 0x0000_0001.inv()
                }
                1 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                    mask = mask and 0x0000_0002.inv()
                }
                2 -> {
                    isValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid",
                            "is_valid", reader)
                    mask = mask and 0x0000_0004.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFF_FFF8 has only the low three bits clear, meaning all three keys appeared; for
        // example with only "value" and "type" the mask is 0xFFFF_FFFC and the reflective path
        // fills isValid from its default.
        if (mask == 0xFFFF_FFF8.toInt()) {
            // Every parameter was read, use the primary constructor.
            return JsonPriraVan(
                    value = value,
                    type = type!!,
                    isValid = isValid!!
            )
        } else {
            // At least one parameter was absent, use the defaults constructor via reflection.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: JsonPriraVan::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }!!
            // The mask tells the synthetic constructor which arguments to discard in favour of
            // defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(value, type, isValid, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonPriraVan?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("is_valid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonPriraVan)"
}
