/*
 * Converts JsonBlockAction to and from JSON objects with Moshi, using one field adapter per
 * property, each obtained once at construction. fromJson reads keys in any order, skips unknown
 * ones, and records in a bit mask whether autologin_required appeared. If it did, the ordinary
 * constructor builds the result. Otherwise the Kotlin default-arguments constructor is found by
 * reflection, cached in constructorRef, and fills in the default. toJson always writes all three
 * keys.
 */
package net.jalvivia.android.api.xl.models

import app.preferences.options.LinkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.jvm.Volatile
import java.lang.reflect.Constructor

class JsonBlockActionJsonAdapter(moshi: Moshi) : JsonAdapter<JsonBlockAction>() {

    /**
     * Key order fixes the indices selectName returns: 0 for type, 1 for target, 2 for
     * autologin_required, and -1 for any other key.
     */
    private val options = JsonReader.Options.of("type", "target", "autologin_required")

    private val jsonBlockActionTypeAdapter: JsonAdapter<LinkType> = moshi.adapter(LinkType::class.java, emptySet<Annotation>(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "target")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet<Annotation>(), "autologin_required")

    /**
     * The reflected default-arguments constructor is looked up on first need and then reused.
     * Concurrent first calls may each look it up, and one of their writes is kept.
     */
    @Volatile
    private var constructorRef: Constructor<JsonBlockAction>? = null

    override fun fromJson(reader: JsonReader): JsonBlockAction {
        reader.beginObject()
        var type: LinkType? = null
        var target: String? = null
        var autologinRequired = false
        // Each set bit marks a constructor parameter left to its default value
        var maskIndex = -1
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(this.options)) {
                0 -> {
                    type = this.jsonBlockActionTypeAdapter.fromJson(reader)
                    if (type == null) throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }

                1 -> {
                    target = this.stringAdapter.fromJson(reader)
                    if (target == null) throw Util.unexpectedNull(
                        "target",
                        "target",
                        reader
                    )
                }

                2 -> {
                    autologinRequired = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "autologin_required",
                            "autologin_required",
                            reader
                        )
                    // Clears bit 2 (value 4), the bit for the third parameter: -1 and -5 gives -5,
                    // which marks autologin_required as supplied.
                    maskIndex = maskIndex and -5
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used
        if (maskIndex == -5) {
            // type and target have no defaults, so a key that never appeared fails here as
            // missingProperty, while an explicit null already failed in the loop as
            // unexpectedNull.
            return JsonBlockAction(type ?: throw Util.missingProperty(
                "type",
                "type",
                reader
            ), target ?: throw Util.missingProperty(
                "target",
                "target",
                reader
            ), autologinRequired)
        }
        // Reached only when autologin_required was absent. The signature is the three fields, then
        // the int mask, then the default-constructor marker.
        val constructor = this.constructorRef ?: JsonBlockAction::class.java.getDeclaredConstructor(LinkType::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also {
                this.constructorRef = it
            }
        val arrayOfArguments = arrayOfNulls<Any>(5)
        arrayOfArguments[0] = type ?: throw Util.missingProperty(
            "type",
            "type",
            reader
        )
        arrayOfArguments[1] = target ?: throw Util.missingProperty(
            "target",
            "target",
            reader
        )
        arrayOfArguments[2] = autologinRequired
        // The mask is still -1 here, so bit 2 is set and the constructor substitutes false for
        // autologin_required.
        arrayOfArguments[3] = maskIndex
        arrayOfArguments[4] = null
        return constructor.newInstance(*arrayOfArguments)
    }

    override fun toJson(writer: JsonWriter, value: JsonBlockAction?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        this.jsonBlockActionTypeAdapter.toJson(writer, value.type)
        writer.name("target")
        this.stringAdapter.toJson(writer, value.target)
        writer.name("autologin_required")
        this.booleanAdapter.toJson(writer, value.autologin_required)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonBlockAction)"
    }
}
