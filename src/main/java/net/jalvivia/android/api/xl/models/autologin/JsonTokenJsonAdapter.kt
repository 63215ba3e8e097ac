/*
 * Converts between JSON and JsonToken, where "value" is required and "expires_in" has a
 * constructor default. fromJson records in a bit mask which defaulted keys appeared and, when all
 * of them did, calls the normal constructor. Otherwise it calls the constructor that takes a
 * default mask, through reflection, and caches it in constructorRef after the first lookup. toJson
 * always writes both keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.autologin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class JsonTokenJsonAdapter(moshi: Moshi) : JsonAdapter<JsonToken>() {

    /**
     * Volatile so a constructor stored by one thread is seen by others; two threads that both miss
     * the cache just store equal constructors.
     */
    @Volatile
    private var constructorRef: Constructor<JsonToken>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("value", "expires_in")
    private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")
    private val expiresInAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "expires_in")

    override fun fromJson(reader: JsonReader): JsonToken {
        reader.beginObject()
        // A cleared bit means the property was present; set bits pick the constructor defaults
        var mask = -1
        var valueHolder: String? = null
        var expiresInHolder: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> valueHolder =
                    valueAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value", reader)
                1 -> {
                    expiresInHolder = expiresInAdapter.fromJson(reader)
                    // Bit 1 stands for expires_in; clearing it takes mask from -1 to -3, even when
                    // the value read is JSON null.
                    mask = mask and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means expires_in was present, so no default is needed; bit 0 belongs to value, which
        // has no default and is never cleared.
        if (mask == -3) {
            return JsonToken(valueHolder ?: throw missingProperty("value__", "value", reader), expiresInHolder)
        }
        // The looked-up constructor takes both properties, an int mask and the marker; set bits
        // pick defaults, so with mask -1 bit 1 stays set and expires_in becomes null.
        val localConstructor: Constructor<JsonToken> = this.constructorRef
            ?: JsonToken::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            valueHolder ?: throw missingProperty("value__", "value", reader),
            expiresInHolder,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonToken?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.name("expires_in")
        expiresInAdapter.toJson(writer, value.expires_in)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonToken)"
}
