/*
 * Converts JsonRight to and from a JSON object with the keys "name" and "isEligible", using the
 * same scheme as the other mask-based adapters. mask0 records which keys were present. With both
 * present, the primary constructor is called. With a key missing, a cached reflected defaults
 * constructor receives the mask. Unlike "name", "isEligible" uses the primitive Boolean adapter,
 * so an explicit JSON null for it is an error rather than a fallback to false.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class JsonRightJsonAdapter(moshi: Moshi) : JsonAdapter<JsonRight>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "isEligible")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    private val isEligibleAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "isEligible")

    @Volatile
    private var constructorRef: Constructor<JsonRight>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("JsonRight").append(')')
        }

    override fun fromJson(reader: JsonReader): JsonRight {
        var name: String? = null
        // Starts as false so that, when the key is absent, the defaults constructor receives a
        // usable primitive; bit 1 stays set, so the declared default is used instead.
        var isEligible: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // A JSON null here fails with an error that names the property and the reader
                    // path, rather than defaulting.
                    isEligible = isEligibleAdapter.fromJson(reader) ?: throw unexpectedNull("isEligible",
                            "isEligible", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties present: call the primary constructor; otherwise let the defaults constructor fill the gaps
        return if (mask0 == 0xfffffffc.toInt()) {
            JsonRight(
                name = name,
                isEligible = isEligible as Boolean
            )
        } else {
            // The signature is String, primitive boolean, int mask and the marker, matching the
            // synthetic constructor Kotlin emits for defaults.
            val localConstructor: Constructor<JsonRight>? = this.constructorRef ?:
                    JsonRight::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            val jsonRight: JsonRight = localConstructor!!.newInstance(
                name,
                isEligible,
                mask0,
                null
            )
            jsonRight
        }
    }

    override fun toJson(writer: JsonWriter, value: JsonRight?) {
        // Non-null only; nullable values need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        // Always written, since the property is a non-null Boolean.
        writer.name("isEligible")
        isEligibleAdapter.toJson(writer, value.isEligible)
        writer.endObject()
    }
}
