/*
 * Converts a JSON object with one "regions" array to and from a Regions value through Moshi.
 * Reading matches names against a fixed option list and hands the array to a list adapter taken
 * from the shared Moshi instance. A bit mask records whether the key appeared, and that decides
 * which constructor builds the result. Writing always emits the key.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING", "UNCHECKED_CAST")
public class RegionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Regions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("regions")

  private val regionsAdapter: JsonAdapter<List<Region>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Region::class.java), emptySet(),
      "regions")

  @Volatile
  private var constructorRef: Constructor<Regions>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Regions").append(')') }

  override fun fromJson(reader: JsonReader): Regions {
    var regions: List<Region>? = null
    // Each set bit marks a parameter whose default must apply. Starting at -1 sets every bit, and
    // reading "regions" clears bit 0, giving -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "regions" throws here rather than falling back to the empty
          // default.
          regions = regionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regions",
              "regions", reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With the key present, the constructor is called directly. When it is absent, the cached
    // default-filling constructor gets the mask with bit 0 still set, so regions becomes an empty
    // list.
    return if (mask0 == -2) {
      Regions(
        regions = regions as List<Region>
      )
    } else {
      val localConstructor: Constructor<Regions> = this.constructorRef ?:
          Regions::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          regions,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Regions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("regions")
    regionsAdapter.toJson(writer, value.regions)
    writer.endObject()
  }
}
