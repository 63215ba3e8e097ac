/*
 * Converts JsonOptins to and from a JSON object with one "optins" key, and hands the map itself to
 * a Moshi map adapter. While reading, fromJson records in a bitmask whether the key appeared. It
 * then calls either the plain constructor or a reflected default-arguments constructor, which is
 * cached in constructorRef.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts.optins

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsonOptinsJsonAdapter(moshi: Moshi) : JsonAdapter<JsonOptins>() {
    private val options: JsonReader.Options = JsonReader.Options.of("optins")

    private val optinsAdapter: JsonAdapter<Map<String, Boolean>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Boolean::class.javaObjectType
            ), emptySet(), "optins"
        )

    @Volatile
    private var constructorRef: Constructor<JsonOptins>? = null

    override fun fromJson(reader: JsonReader): JsonOptins {
        var optins: Map<String, Boolean>? = null
        // Bit 0 stays set while "optins" is absent, so the default value must be applied
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated "optins" key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    optins = optinsAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"optins":{"a":true}} gives -1 and 1.inv() = -2, so the plain constructor runs.
        // An explicit JSON null also clears the bit and keeps optins null.
        if (mask == -2) {
            return JsonOptins(optins = optins)
        }
        // For {}, the mask stays -1. Kotlin's default-arguments constructor (map, Int mask,
        // marker) is then called with (null, -1, null) and applies the declared default.
        val localConstructor: Constructor<JsonOptins> = constructorRef
            ?: JsonOptins::class.java.getDeclaredConstructor(
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return localConstructor.newInstance(optins, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: JsonOptins?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("optins")
        optinsAdapter.toJson(writer, value_.optins)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonOptins)"
}
