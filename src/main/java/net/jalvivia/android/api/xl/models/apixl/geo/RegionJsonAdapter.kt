/*
 * Converts Region objects to and from JSON, mapping nameInternational to the name_international
 * key. Reading records each of the four known fields in a mask and skips other names. It then
 * calls the plain constructor when all four appeared, or the reflective defaults constructor
 * otherwise. Writing emits all four names in option order, and the nested country is handled by
 * Moshi's Country adapter.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Region>() {
  /**
   * Positions here fix the when branches and mask bits 0 to 3; name_international is the JSON form
   * of nameInternational.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name", "name_international", "country")

  /**
   * One String adapter serves id, name and nameInternational.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val countryAdapter: JsonAdapter<Country?> = moshi.adapter(Country::class.java,
      emptySet(), "country")

  @Volatile
  private var constructorRef: Constructor<Region>? = null

  override fun fromJson(reader: JsonReader): Region {
    reader.beginObject()
    // Each property read clears its bit; bits still set select the constructor default.
    var mask0 = -1
    var id: String? = null
    var name: String? = null
    var nameInternational: String? = null
    var country: Country? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          nameInternational = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          country = countryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four bits cleared gives 0xfffffff0. Example: an object with only name leaves 0xfffffffd,
    // so the other three fields take their null defaults through reflection.
    if (mask0 == 0xfffffff0.toInt()) {
      return Region(
          id = id,
          name = name,
          nameInternational = nameInternational,
          country = country
      )
    } else {
      // The parameter list is the four fields, the int mask, then the marker; it must track
      // Region's constructor or the lookup fails. The result is cached in constructorRef.
      val localConstructor: Constructor<Region> = this.constructorRef
          ?: Region::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Country::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          name,
          nameInternational,
          country,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Region?) {
    // Null input throws; callers who want JSON null wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("name_international")
    stringAdapter.toJson(writer, value.nameInternational)
    writer.name("country")
    countryAdapter.toJson(writer, value.country)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Region)"
}
