/*
 * Converts Country to and from a JSON object with the keys "iso_code", "name" and
 * "zipcode_enabled". The two strings share a nullable String adapter, while the flag goes through
 * a primitive Boolean adapter that must not yield null. fromJson clears one mask bit per key read.
 * It builds the object directly when all three were read, and otherwise through the Kotlin
 * defaults constructor, cached by reflection in constructorRef. toJson always writes all three
 * keys in the same order.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryJsonAdapter(moshi: Moshi) : JsonAdapter<Country>() {
    /**
     * Positions 0, 1 and 2 in this list are the values selectName returns, and each has its own
     * when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iso_code", "name", "zipcode_enabled")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "isoCode")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isZipCodeEnabled")

    @Volatile
    private var constructorRef: Constructor<Country>? = null

    override fun fromJson(reader: JsonReader): Country {
        var isoCode: String? = null
        var name: String? = null
        // Starts as false so a primitive can be passed to the defaults constructor when the key is
        // missing. Bit 2 then makes the constructor use the declared default anyway.
        var isZipCodeEnabled = false
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            // Keys not in options return -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isoCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null here is an error rather than false, because the property is a
                    // non-null Boolean.
                    isZipCodeEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isZipCodeEnabled", "zipcode_enabled", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Only -8, meaning bits 0 to 2 are cleared, means every key was present. For example,
        // {"iso_code":"ES","zipcode_enabled":true} gives -6, leaving bit 1 set, so name falls back
        // to null.
        if (mask0 == -8)
            return Country(isoCode = isoCode, name = name, isZipCodeEnabled = isZipCodeEnabled)
        // Missing fields: let the synthetic defaults constructor fill them in
        val localConstructor: Constructor<Country> = constructorRef ?:
            Country::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Arguments follow the declared parameter order, then the mask, then null for the marker
        // parameter.
        return localConstructor.newInstance(isoCode, name, isZipCodeEnabled, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Country?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("iso_code")
        // A null isoCode or name is named, but it is only emitted if the writer serializes nulls.
        stringAdapter.toJson(writer, value.isoCode)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("zipcode_enabled")
        booleanAdapter.toJson(writer, value.isZipCodeEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Country)"
}
