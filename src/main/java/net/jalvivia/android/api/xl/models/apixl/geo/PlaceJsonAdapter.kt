/*
 * Converts Place objects to and from JSON for Moshi, passing each field's value to an adapter
 * fetched from the Moshi instance when this adapter is built. Reading records which of the seven
 * known names appeared by clearing bits in a mask, and skips any other names. The mask then
 * decides between the plain constructor and a reflective defaults constructor that fills in absent
 * fields. Writing emits all seven names in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Place>() {
  /**
   * Each name's index is both its when branch in fromJson and the mask bit it clears, so keep all
   * three in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "latitude", "longitude", "zipcode", "city", "region", "country")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The boxed Double type lets null through; this adapter is shared by latitude and longitude, as
   * stringAdapter is by id and zipcode.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  private val cityAdapter: JsonAdapter<City?> = moshi.adapter(City::class.java, emptySet(), "city")

  private val regionAdapter: JsonAdapter<Region?> = moshi.adapter(Region::class.java, emptySet(),
      "region")

  private val countryAdapter: JsonAdapter<Country?> = moshi.adapter(Country::class.java,
      emptySet(), "country")

  /**
   * Cached after the first reflective lookup; Volatile makes the stored reference visible across
   * threads, though simultaneous first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<Place>? = null

  override fun fromJson(reader: JsonReader): Place {
    reader.beginObject()
    // Each property read clears its bit; bits still set select the constructor default.
    var mask0 = -1
    var id: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var zipcode: String? = null
    var city: City? = null
    var region: Region? = null
    var country: Country? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          latitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          longitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          zipcode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          city = cityAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          region = regionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          country = countryAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only 0xffffff80 means all seven fields were read. Example: with only id and city present the
    // mask is 0xffffffee, so the else branch runs and the other fields take their null defaults.
    if (mask0 == 0xffffff80.toInt()) {
      return Place(
          id = id,
          latitude = latitude,
          longitude = longitude,
          zipcode = zipcode,
          city = city,
          region = region,
          country = country
      )
    } else {
      // Parameter types are the seven fields, then the int mask, then the marker; they must match
      // Place's constructor or the lookup throws.
      val localConstructor: Constructor<Place> = this.constructorRef
          ?: Place::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
          City::class.java, Region::class.java, Country::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          latitude,
          longitude,
          zipcode,
          city,
          region,
          country,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Place?) {
    // Null input throws; wrap this adapter with nullSafe() to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written even for null values; the writer's serializeNulls setting decides whether
    // those pairs appear.
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("zipcode")
    stringAdapter.toJson(writer, value.zipcode)
    writer.name("city")
    cityAdapter.toJson(writer, value.city)
    writer.name("region")
    regionAdapter.toJson(writer, value.region)
    writer.name("country")
    countryAdapter.toJson(writer, value.country)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Place)"
}
