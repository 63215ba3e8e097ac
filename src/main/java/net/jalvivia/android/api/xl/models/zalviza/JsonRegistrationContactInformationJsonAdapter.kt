/*
 * Converts JsonRegistrationContactInformation to and from JSON using Moshi. All four properties
 * are nullable and defaulted, so fromJson reads whichever of the four keys appear through one
 * shared nullable string adapter. It clears one mask bit for each key seen. Only when all four
 * keys were present does it call the ordinary constructor; otherwise it uses a reflectively found
 * defaults constructor that is cached in constructorRef. toJson writes the four keys in a fixed
 * order.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonRegistrationContactInformationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<JsonRegistrationContactInformation>() {

    /**
     * The index of each name here is what selectName returns, matching the numbered branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "first_name",
            "last_name",
            "phone_country_iso_code",
            "phone_number"
    )

    /**
     * This single adapter is reused for all four properties, and a JSON null is returned as null
     * rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "first_name")

    @Volatile
    private var constructorRef: Constructor<JsonRegistrationContactInformation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JsonRegistrationContactInformation)"

    override fun fromJson(reader: JsonReader): JsonRegistrationContactInformation {
        var firstName: String? = null
        var lastName: String? = null
        var phoneCountryIsoCode: String? = null
        var phoneNumber: String? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    // first_name is parameter 0, so bit 0 (0x1) is cleared; a repeated key clears
                    // the same bit again and keeps the last value.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    // The same scheme continues: last_name clears bit 1 (0x2),
                    // phone_country_iso_code clears bit 2 (0x4) and phone_number clears bit 3
                    // (0x8).
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    phoneCountryIsoCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: all four keys present clears 0xf from -1, giving 0xfffffff0 and the plain
        // constructor; an object with only first_name leaves 0xfffffffe and takes the else branch.
        return if (mask == 0xfffffff0.toInt()) {
            JsonRegistrationContactInformation(firstName,
                    lastName,
                    phoneCountryIsoCode,
                    phoneNumber)
        } else {
            // Some properties are absent: go through the synthetic defaults constructor
            val constructorRef = this.constructorRef ?: JsonRegistrationContactInformation::class.java
                    .getDeclaredConstructor(String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Bits still set make the synthetic constructor substitute the declared defaults,
            // which are null here too, so the result matches the values passed; the final null
            // fills the marker parameter.
            constructorRef.newInstance(firstName,
                    lastName,
                    phoneCountryIsoCode,
                    phoneNumber,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonRegistrationContactInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written even when null; whether null values appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.first_name)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.last_name)
        writer.name("phone_country_iso_code")
        nullableStringAdapter.toJson(writer, value_.phone_country_iso_code)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.phone_number)
        writer.endObject()
    }
}
