/*
 * Reads and writes Geo as a JSON object with the keys place, country, city, latitude and
 * longitude. fromJson stores each recognised key in a local and clears one bit of a mask for each
 * key it sees. If all five keys were seen, it calls the primary constructor. Otherwise it calls
 * the Kotlin defaults constructor, which it finds by reflection and caches. toJson writes all five
 * keys, nulls included, and hands each value to an adapter taken from Moshi when the adapter is
 * built.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import kotlin.jvm.Volatile
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.jalvivia.android.api.xl.models.apixl.geo.City
import net.jalvivia.android.api.xl.models.apixl.geo.Country
import net.jalvivia.android.api.xl.models.apixl.geo.Place

class GeoJsonAdapter(moshi: Moshi) : JsonAdapter<Geo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("place", "country", "city", "latitude", "longitude")

    private val placeAdapter: JsonAdapter<Place> = moshi.adapter(Place::class.java, emptySet(), "place")

    private val countryAdapter: JsonAdapter<Country> = moshi.adapter(Country::class.java, emptySet(), "country")

    private val cityAdapter: JsonAdapter<City> = moshi.adapter(City::class.java, emptySet(), "city")

    /**
     * A single adapter for the boxed Float type serves both latitude and longitude.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "latitude")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Geo)"
    }

    @Volatile
    private var constructorRef: Constructor<Geo>? = null

    override fun fromJson(reader: JsonReader): Geo {
        var localConstructor: Constructor<Geo>?
        reader.beginObject();
        // All bits start set, and bit i is cleared when key i is read. For example, reading only
        // place and city gives -1 & ~1 & ~4 = -6.
        var mask: Int = -1
        var place: Place? = null
        var country: Country? = null
        var city: City? = null
        var latitude: Float? = null
        var longitude: Float? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName();
                    // Both the name and the value of an unknown key are skipped, so extra fields
                    // are ignored.
                    reader.skipValue();
                }
                0 -> {
                    place = placeAdapter.fromJson(reader);
                    mask = mask and 1.inv();
                }
                1 -> {
                    country = countryAdapter.fromJson(reader);
                    mask = mask and 2.inv();
                }
                2 -> {
                    city = cityAdapter.fromJson(reader);
                    mask = mask and 4.inv();
                }
                3 -> {
                    latitude = nullableFloatAdapter.fromJson(reader);
                    mask = mask and 8.inv();
                }
                4 -> {
                    longitude = nullableFloatAdapter.fromJson(reader);
                    mask = mask and 16.inv();
                }

            }
        }
        reader.endObject();
        // -32 has only the low five bits clear, so every key appeared, even with a null value, and
        // no defaults are needed.
        if (mask == -32) {
            return Geo(place, country, city, latitude, longitude)
        }
        else {
            localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameters are the five fields, then an int mask of the parameters to
                // default, then a marker argument.
                localConstructor = Geo::class.java.getDeclaredConstructor(Place::class.java, Country::class.java, City::class.java, Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Set mask bits replace those arguments with Geo's defaults, which are all null.
            return localConstructor.newInstance(place, country, city, latitude, longitude, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Geo?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject();

        writer.name("place");
        placeAdapter.toJson(writer, value.place);

        writer.name("country");
        countryAdapter.toJson(writer, value.country);

        writer.name("city");
        cityAdapter.toJson(writer, value.city);

        writer.name("latitude");
        nullableFloatAdapter.toJson(writer, value.latitude);

        writer.name("longitude");
        nullableFloatAdapter.toJson(writer, value.longitude);

        writer.endObject();
    }
}
