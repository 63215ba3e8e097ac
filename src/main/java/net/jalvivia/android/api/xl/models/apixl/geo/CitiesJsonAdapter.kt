/*
 * Converts Cities to and from a JSON object with the single key "cities", whose array is handed to
 * a Moshi list adapter for City. fromJson records in a bit mask whether the key was read. When it
 * was not, the object is built through the Kotlin defaults constructor, which is found by
 * reflection and cached in constructorRef.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CitiesJsonAdapter(moshi: Moshi) : JsonAdapter<Cities>() {
    /**
     * selectName returns 0 for "cities" and -1 for any other key, which matches the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cities")
    private val listOfCityAdapter: JsonAdapter<List<City>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, City::class.java), emptySet(), "cities")

    @Volatile
    private var constructorRef: Constructor<Cities>? = null

    override fun fromJson(reader: JsonReader): Cities {
        reader.beginObject()
        // Bit 0 set means cities was not read and must take its default. Reading the key clears
        // the bit, so -1 becomes -2.
        var mask0 = -1
        var cities: List<City>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null array is rejected here rather than becoming an empty list.
                    cities = listOfCityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cities", "cities", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // -2 means the key was read, so cities is non-null and the cast holds. For {} the mask
        // stays -1 and cities defaults to an empty list.
        if (mask0 == -2)
            return Cities(cities = cities as List<City>)
        // Missing fields: let the synthetic defaults constructor fill them in
        val localConstructor: Constructor<Cities> = constructorRef ?:
            Cities::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(cities, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Cities?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cities")
        listOfCityAdapter.toJson(writer, value.cities)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Cities)"
}
