/*
 * Maps JsonMetas to and from a JSON object with the single key registration_method. Reading tracks
 * in bit 0 of a mask whether the key appeared. A full object goes through the plain constructor,
 * and a missing key sends the call to a cached default-argument constructor that fills in the
 * default.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonMetasJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonMetas>() {
    private val options: JsonReader.Options = JsonReader.Options.of("registration_method")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "registration_method")
    /**
     * Looked up once, on the first object lacking registration_method, and then reused; volatile
     * publishes it to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<JsonMetas>? = null

    override fun fromJson(reader: JsonReader): JsonMetas {
        var registrationMethod: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    registrationMethod = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // Skips unknown keys and their values so reading continues at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This literal is -2, with only bit 0 cleared, so registration_method was present.
        if (mask == 0b11111111111111111111111111111110.toInt()) {
            return JsonMetas(
                registration_method = registrationMethod
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<JsonMetas> = constructorRef ?:
                    JsonMetas::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // Example: an empty object {} leaves the mask at -1, so the constructor receives null
            // plus mask -1 and uses the declared default.
            return localConstructor.newInstance(registrationMethod, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonMetas?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registration_method")
        nullableStringAdapter.toJson(writer, value_.registration_method)
        writer.endObject()
    }

    override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(").append("JsonMetas").append(')')
        }
}
