/*
 * Maps JsonExternalId to and from a JSON object with the single key external_id. fromJson clears
 * bit 0 of a mask when the key appears, and in that case it uses the plain constructor. Otherwise
 * a default-argument constructor, found by reflection and cached in constructorRef, supplies the
 * default.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonExternalIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonExternalId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("external_id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "externalId")
    /**
     * Cached after the first object read without external_id; volatile so the cached value is seen
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<JsonExternalId>? = null

    override fun fromJson(reader: JsonReader): JsonExternalId {
        var externalId: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    externalId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // Other keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The literal equals -2, the mask after external_id was read, whether its value was a
        // string or JSON null.
        if (mask == 0b11111111111111111111111111111110.toInt()) {
            return JsonExternalId(
                externalId = externalId
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<JsonExternalId> = constructorRef ?:
                    JsonExternalId::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // With the key absent the mask stays -1, so bit 0 is set and the constructor applies
            // the property's default.
            return localConstructor.newInstance(externalId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonExternalId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("external_id")
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.endObject()
    }

    override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(").append("JsonExternalId").append(')')
        }
}
