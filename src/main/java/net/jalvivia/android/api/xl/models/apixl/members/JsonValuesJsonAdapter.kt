/*
 * Converts JsonValues to and from a JSON object with the single key "id". fromJson reads the id if
 * present and tracks its presence in bit 0 of a mask. When the key was seen, the primary
 * constructor receives whatever was read, null included. When it was missing, the cached defaults
 * constructor is invoked reflectively so the declared default applies instead. toJson always
 * writes "id", whatever its value.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonValuesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonValues>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    /**
     * Boxed Int type, so a JSON null is accepted and stored rather than rejected.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<JsonValues>? = null
    override fun fromJson(reader: JsonReader): JsonValues {
        var id: Int? = null
        reader.beginObject()
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    mask = mask and 0x0000_0001.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFF_FFFE means bit 0 was cleared; an object like {} leaves the mask at -1, so id
        // falls back to -1 rather than null.
        if (mask == 0xFFFF_FFFE.toInt()) {
            // Every parameter was read, use the primary constructor.
            return JsonValues(
                    id = id)
        } else {
            // At least one parameter was absent, use the defaults constructor via reflection.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: JsonValues::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }!!
            // Passes the possibly null id, the mask and a null marker; with bit 0 set the id
            // argument is ignored.
            return localConstructor.newInstance(id, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonValues?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonValues)"
}
