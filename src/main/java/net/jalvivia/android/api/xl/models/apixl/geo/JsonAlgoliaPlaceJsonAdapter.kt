/*
 * Decodes and encodes JsonAlgoliaPlace, one place entry, with the JSON key objectID mapped to id.
 * fromJson reads each known key through its own Moshi adapter and skips every other key. A bit
 * mask records whether administrative and postcode, the two parameters with defaults, were
 * present. If both were present, it calls the primary constructor; otherwise it calls the
 * Kotlin-generated defaults constructor by reflection, cached in constructorRef, so absent lists
 * become empty lists. The other nullable fields have no defaults and stay null when their keys are
 * absent, and toJson writes every key in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class JsonAlgoliaPlaceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAlgoliaPlace>() {

    private val options: JsonReader.Options = JsonReader.Options.of("objectID", "_geoloc", "locale_names", "city", "country", "administrative", "postcode")

    /**
     * Used for objectID, which must be a non-null string; an absent or null value makes the decode
     * throw.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val geoLocAdapter: JsonAdapter<GeoLoc?> = moshi.adapter(GeoLoc::class.java, emptySet(), "_geoloc")

    /**
     * Shared by locale_names and city, because both have the same type.
     */
    private val localeNamesAdapter: JsonAdapter<LocaleNames?> =
        moshi.adapter(LocaleNames::class.java, emptySet(), "locale_names")

    private val localeNameAdapter: JsonAdapter<LocaleName?> =
        moshi.adapter(LocaleName::class.java, emptySet(), "country")

    private val administrativeAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "administrative"
        )

    private val postcodeAdapter: JsonAdapter<List<String>?> =
        moshi.adapter( Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "postcode")

    @Volatile
    private var constructorRef: Constructor<JsonAlgoliaPlace>? = null

    override fun fromJson(reader: JsonReader): JsonAlgoliaPlace {
        var id: String? = null
        var geoLoc: GeoLoc? = null
        var localeNames: LocaleNames? = null
        var city: LocaleNames? = null
        var country: LocaleName? = null
        var administrative: List<String>? = null
        var postcode: List<String>? = null
        // Bits that stay set mark parameters that should take their default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "objectID", reader)
                1 -> geoLoc = geoLocAdapter.fromJson(reader)
                2 -> localeNames = localeNamesAdapter.fromJson(reader)
                3 -> city = localeNamesAdapter.fromJson(reader)
                4 -> country = localeNameAdapter.fromJson(reader)
                5 -> {
                    administrative = administrativeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("administrative", "administrative", reader)
                    // Clears bit 0x20, which belongs to parameter index 5. A JSON null here throws
                    // because administrative is not nullable.
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    postcode = postcodeAdapter.fromJson(reader)
                    // A JSON null still clears bit 0x40. As a result, an explicit null keeps
                    // postcode null, while an absent key gives the default empty list.
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        val argumentGeoLoc = geoLoc
        val argumentLocaleNames = localeNames
        val argumentCity = city
        val argumentCountry = country
        // -1 with bits 0x20 and 0x40 cleared is -97. For example, a hit with administrative but no
        // postcode leaves mask0 at -33, so the reflective path runs and postcode becomes an empty
        // list.
        if (mask0 == -97) {
            // Every defaulted parameter was read, so the primary constructor can be used
            return JsonAlgoliaPlace(
                id = id ?: throw Util.missingProperty("id", "objectID", reader),
                _geoloc = argumentGeoLoc,
                locale_names = argumentLocaleNames,
                city = argumentCity,
                country = argumentCountry,
                administrative = administrative as List<String>,
                postcode = postcode
            )
        } else {
            // The parameter types follow the primary constructor, with both lists erased to List.
            // After them come the int mask and the marker type that the Kotlin defaults
            // constructor adds.
            val localConstructor: Constructor<JsonAlgoliaPlace> = this.constructorRef
                ?: JsonAlgoliaPlace::class.java.getDeclaredConstructor(
                    String::class.java,
                    GeoLoc::class.java,
                    LocaleNames::class.java,
                    LocaleNames::class.java,
                    LocaleName::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. administrative can be null here only
            // while its bit is still set, and in that case the default replaces it.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "objectID", reader),
                argumentGeoLoc,
                argumentLocaleNames,
                argumentCity,
                argumentCountry,
                administrative,
                postcode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, jsonAlgoliaPlace: JsonAlgoliaPlace?) {
        val getJsonAlgoliaPlace = jsonAlgoliaPlace ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("objectID")
        stringAdapter.toJson(writer, getJsonAlgoliaPlace.id)
        writer.name("_geoloc")
        geoLocAdapter.toJson(writer, getJsonAlgoliaPlace._geoloc)
        writer.name("locale_names")
        localeNamesAdapter.toJson(writer, getJsonAlgoliaPlace.locale_names)
        writer.name("city")
        localeNamesAdapter.toJson(writer, getJsonAlgoliaPlace.city)
        writer.name("country")
        localeNameAdapter.toJson(writer, getJsonAlgoliaPlace.country)
        writer.name("administrative")
        administrativeAdapter.toJson(writer, getJsonAlgoliaPlace.administrative)
        writer.name("postcode")
        postcodeAdapter.toJson(writer, getJsonAlgoliaPlace.postcode)
        writer.endObject()
    }

    /**
     * Capacity 38 is 21 characters for GeneratedJsonAdapter(, 16 for JsonAlgoliaPlace and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("JsonAlgoliaPlace").append(')')
    }
}
