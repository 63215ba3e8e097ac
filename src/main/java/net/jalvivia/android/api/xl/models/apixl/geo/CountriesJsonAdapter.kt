/*
 * Converts Countries to and from a JSON object whose only key is "countries", using a Moshi list
 * adapter for Country. fromJson tracks in bit 0 of mask0 whether the key appeared. If it did, the
 * constructor is called directly. If not, the reflective defaults constructor, cached in
 * constructorRef after its first lookup, supplies the empty list.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountriesJsonAdapter(moshi: Moshi) : JsonAdapter<Countries>() {
    /**
     * Index 0 here is the only branch selectName can hit besides -1 for unrecognised keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countries")
    private val listOfCountryAdapter: JsonAdapter<List<Country>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Country::class.java), emptySet(), "countries")

    @Volatile
    private var constructorRef: Constructor<Countries>? = null

    override fun fromJson(reader: JsonReader): Countries {
        reader.beginObject()
        var mask0 = -1
        var countries: List<Country>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null array fails with an error that names both the property and the JSON
                    // key.
                    countries = listOfCountryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countries", "countries", reader)
                    // Clearing bit 0 turns -1 into -2, marking that countries needs no default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2)
            // Reaching here guarantees countries was assigned a non-null list, so the cast cannot
            // fail.
            return Countries(countries = countries as List<Country>)
        // Missing fields: let the synthetic defaults constructor fill them in
        val localConstructor: Constructor<Countries> = constructorRef ?:
            Countries::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // With mask0 still -1, for example from {}, bit 0 tells the constructor to use
        // emptyList().
        return localConstructor.newInstance(countries, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Countries?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("countries")
        listOfCountryAdapter.toJson(writer, value.countries)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Countries)"
}
