/*
 * Converts JsonVerticalVisibility to and from a JSON object with keys name, eligibility and value,
 * using one Moshi sub-adapter per property type. fromJson reads keys in any order into local
 * nullable variables. It then builds the object with the plain constructor, or, when value was
 * absent, with the default-argument constructor cached in constructorRef. toJson writes the three
 * keys back in a fixed order.
 */
package net.jalvivia.android.api.xl.models.vertical

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class JsonVerticalVisibilityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonVerticalVisibility>() {
    /**
     * Each name's position here is the branch number selectName returns below, so reordering these
     * strings would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "eligibility", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "eligibility",
    )

    /**
     * The boxed type lets a JSON null read as Kotlin null, which the primitive adapter for
     * eligibility would not allow.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "value",
    )

    /**
     * The constructor is looked up by reflection only while this is still null, and the lookup is
     * then reused; concurrent callers may each store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<JsonVerticalVisibility>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JsonVerticalVisibility)"

    override fun fromJson(reader: JsonReader): JsonVerticalVisibility {
        var name: String? = null
        var eligibility: Boolean? = null
        var value: Boolean? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and fall to else, where both name and value are skipped, so
            // extra fields are ignored.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "name", reader)
                1 -> eligibility = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("eligibility", "eligibility", reader)
                2 -> {
                    value = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 2 (0x4), the slot of the third parameter, even when the JSON
                    // value is null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"a","eligibility":true,"value":null} leaves mask0 at -5, so the plain
        // constructor gets value=null. Without the value key, mask0 stays -1 and the else branch
        // lets the class default fill value.
        return if (mask0 == 0xfffffffb.toInt()) {
            JsonVerticalVisibility(
                name = name ?: throw missingProperty("name", "name", reader),
                eligibility = eligibility ?: throw missingProperty("eligibility", "eligibility", reader),
                value = value,
            )
        } else {
            val localConstructor: Constructor<JsonVerticalVisibility> = constructorRef ?: JsonVerticalVisibility::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // A missing name or eligibility still throws here, before reflection runs; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                name ?: throw missingProperty("name", "name", reader),
                eligibility ?: throw missingProperty("eligibility", "eligibility", reader),
                value,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonVerticalVisibility?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("eligibility")
        booleanAdapter.toJson(writer, value_.eligibility)
        writer.name("value")
        nullableBooleanAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
