/*
 * Converts JsonProfileItemId to and from a JSON object with an optional, nullable "id". fromJson
 * records in a mask whether "id" was seen and either calls the constructor directly or, through a
 * cached reflective lookup, the default-argument constructor; toJson passes the id, null or not,
 * to the Int adapter.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonProfileItemIdJsonAdapter(moshi: Moshi) : JsonAdapter<JsonProfileItemId>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("id")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<JsonProfileItemId>? = null

    override fun fromJson(reader: JsonReader): JsonProfileItemId {
        var id: Int? = null
        // All bits are set at first; clearing bit 0, giving 0xfffffffe, marks that "id" was
        // present, even as JSON null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":5} leaves the mask at 0xfffffffe and builds with id 5 directly; {} keeps
        // it at -1, so the constructor below lets id fall back to its default.
        if (mask == 0xfffffffe.toInt()) {
            return JsonProfileItemId(
                    id = id
            )
        } else {
            val localConstructor: Constructor<JsonProfileItemId>? = this.constructorRef
            // Looked up on first use and stored, so later reads skip the reflection.
            val constructor = localConstructor ?: JsonProfileItemId::class.java.getDeclaredConstructor(Int::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructor.newInstance(
                    id,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: JsonProfileItemId?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonProfileItemId)"
    }
}
