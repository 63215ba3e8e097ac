/*
 * Maps JsonMetas to and from a JSON object with an optional "registration_method" key. fromJson
 * records in a bit mask whether that key appeared. If it did, the public constructor is called.
 * Otherwise the Kotlin default-argument constructor is looked up by reflection once, cached in
 * constructorRef and given the mask so that the property takes its default.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonMetasJsonAdapter(moshi: Moshi) : JsonAdapter<JsonMetas>() {
    private val options: JsonReader.Options = JsonReader.Options.of("registration_method")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "registration_method")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("JsonMetas").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<JsonMetas>? = null

    override fun fromJson(reader: JsonReader): JsonMetas {
        reader.beginObject()
        // Each bit cleared marks a property read from the JSON; unread ones take their default values
        var mask = -1
        var registrationMethod: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    registrationMethod = this.stringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, the value tested after the loop.
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the key was read, even if its value was JSON null, so the argument is explicit
        // and no default is needed.
        if (mask == -2) {
            return JsonMetas(registrationMethod)
        } else {
            val constructorRef_ = this.constructorRef
            val constructor_ = if (constructorRef_ == null) {
                JsonMetas::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            } else {
                constructorRef_
            }
            // A mask still at -1 has bit 0 set, which makes the constructor use the default for
            // registration_method. The trailing null fills the marker parameter.
            val jsonMetas = constructor_.newInstance(registrationMethod, mask, null)
            return jsonMetas
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonMetas?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registration_method")
        this.stringAdapter.toJson(writer, value_.registration_method)
        writer.endObject()
    }
}
