/*
 * Converts between a JSON object with "type" and "values" keys and JsonProfileItem, reading values
 * through a List adapter for JsonProfileItemId. fromJson records in a bit mask which keys
 * appeared, then picks either the primary constructor or a defaults constructor that is found by
 * reflection once and cached.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonProfileItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonProfileItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "values")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
        "type")

    private val valuesAdapter: JsonAdapter<List<JsonProfileItemId>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, JsonProfileItemId::class.java),
        setOf(), "values")

    @Volatile
    private var constructorRef: Constructor<JsonProfileItem>? = null

    override fun fromJson(reader: JsonReader): JsonProfileItem {
        var type: String? = null
        var values: List<JsonProfileItemId>? = null
        // Starts with every bit set. Bit 0 clears when "type" is read and bit 1 when "values" is
        // read, even if the JSON value is null, so an explicit null is kept while an absent key
        // falls back to the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    values = valuesAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                -1 -> {
                    // Keys not in options give -1 and are skipped with their values; a repeated
                    // known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties were read, so the primary constructor can be used directly
        if (mask == -4) {
            // The value -4 is -1 with bits 0 and 1 cleared; if only "type" arrived, mask is -2 and
            // bit 1 makes the constructor use the default for values.
            return JsonProfileItem(
                type = type,
                values = values
            )
        } else {
            // Missing properties are filled with their defaults by the synthetic constructor
            @Suppress("UNCHECKED_CAST")
            var constructorLocal = constructorRef
            // The lookup is lazy and unlocked, so two threads may both resolve the constructor,
            // and @Volatile makes the stored reference visible to other threads.
            if (constructorLocal == null) {
                constructorLocal = JsonProfileItem::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorLocal
            }
            return constructorLocal!!.newInstance(
                type,
                values,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonProfileItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("values")
        valuesAdapter.toJson(writer, value_.values)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter").append('(').append("JsonProfileItem").append(')') }
}
