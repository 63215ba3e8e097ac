/*
 * Converts JsonAlternativeBilling to and from a JSON object with one key, isAllow, and hands the
 * boolean itself to an adapter obtained from Moshi. Reading skips unknown keys but fails when
 * isAllow is absent or null. Writing always emits the key and refuses a null object.
 */
package net.jalvivia.android.api.xl.models.apixl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonAlternativeBillingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAlternativeBilling>() {

    private val options: JsonReader.Options = JsonReader.Options.of("isAllow")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isAllow")


    override fun fromJson(reader: JsonReader): JsonAlternativeBilling {
        var isAllowValue: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, which is 0 for isAllow,
            // or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    isAllowValue = booleanAdapter.fromJson(reader)
                    if (isAllowValue == null) {
                        throw Util.unexpectedNull("isAllow", "isAllow", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are consumed together with their values so the loop can move on
                    // to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null here can only mean the key never appeared, because a null value already threw
        // above.
        return if (isAllowValue != null) {
            JsonAlternativeBilling(isAllowValue)
        } else throw Util.missingProperty("isAllow", "isAllow", reader)
    }

    override fun toJson(writer: JsonWriter, value: JsonAlternativeBilling?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isAllow")
        booleanAdapter.toJson(writer, value.isAllow)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonAlternativeBilling)"
    }

}
