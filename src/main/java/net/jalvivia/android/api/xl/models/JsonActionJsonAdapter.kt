/*
 * Moshi adapter that converts JsonAction to and from a JSON object. fromJson matches keys against
 * options, reads each value with the matching field adapter and tracks in mask0 whether
 * autologin_required was seen. When it was seen, the primary constructor is used; otherwise a
 * defaults constructor is found by reflection and cached. toJson always writes all three keys in a
 * fixed order.
 */
package net.jalvivia.android.api.xl.models

import app.preferences.options.LinkType as JsonActionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAction>() {
    /**
     * The order fixes the indexes that selectName returns: 0 type, 1 target, 2 autologin_required.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "type",
            "target",
            "autologin_required")

    private val jsonActionTypeAdapter: JsonAdapter<JsonActionType> =
        moshi.adapter(JsonActionType::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "target")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "autologin_required")

    /**
     * Volatile makes a cached constructor visible to other threads; two threads may each look it
     * up once, which only costs a repeat lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JsonAction>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"JsonAction"})"

    override fun fromJson(reader: JsonReader): JsonAction {
        var type: JsonActionType? = null
        var target: String? = null
        var autologinRequired: Boolean = false
        // the bit of a defaulted property is cleared once it has been read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key throws at once, while an absent key only fails
                // after the object is read.
                0 -> type = jsonActionTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> target = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("target", "target", reader)
                2 -> {
                    autologinRequired = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("autologin_required", "autologin_required", reader)
                    // Example: -1 and 0xfffffffb gives 0xfffffffb, which clears only bit 2.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys get index -1; both the name and its value are skipped so the
                    // reader stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equal only when autologin_required was read, so every value is known and reflection is
        // not needed.
        if (mask0 == 0xfffffffb.toInt()) {
            return JsonAction(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                target = target ?: throw Util.missingProperty("target", "target", reader),
                autologin_required = autologinRequired
            )
        } else {
            // some defaulted properties were absent: use the synthetic defaults constructor
            val localConstructor: Constructor<JsonAction> = this.constructorRef
                ?: JsonAction::class.java.getDeclaredConstructor(JsonActionType::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The extra mask0 and null arguments fill the mask and marker parameters in the
            // signature looked up above.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                target ?: throw Util.missingProperty("target", "target", reader),
                autologinRequired,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JsonAction?) {
        if (value == null) {
            // A null value is rejected here; nullSafe() is the wrapper for writing nullable
            // values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        jsonActionTypeAdapter.toJson(writer, value.type)
        writer.name("target")
        stringAdapter.toJson(writer, value.target)
        writer.name("autologin_required")
        booleanAdapter.toJson(writer, value.autologin_required)
        writer.endObject()
    }
}
