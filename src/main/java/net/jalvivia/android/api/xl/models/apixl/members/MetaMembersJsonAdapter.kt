/*
 * Reads and writes MetaMembers as a JSON object with one optional origin key and skips any other
 * keys. When origin is present, even as JSON null, the constructor is called directly. When it is
 * missing, the defaults constructor is found once by reflection, cached in constructorRef, and
 * passed a mask so origin takes its class default.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaMembersJsonAdapter(moshi: Moshi) : JsonAdapter<MetaMembers>() {
  private val options: JsonReader.Options = JsonReader.Options.of("origin")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "origin")

  @Volatile
  private var constructorRef: Constructor<MetaMembers>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MetaMembers)"

  override fun fromJson(reader: JsonReader): MetaMembers {
    var origin: String? = null
    // Bit 0 stays set until origin is read; a set bit means the class default is used for origin.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          origin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means only bit 0 was cleared, i.e. origin was read; {} or an object with only
    // unknown keys keeps mask0 at -1.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MetaMembers(
          origin = origin
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MetaMembers> = this.constructorRef ?:
          MetaMembers::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it

          }
      // Arguments follow the lookup: origin, the mask, then null for the marker.
      return localConstructor.newInstance(
          origin,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes the origin name; a null origin reaches the writer as null.
   */
  override fun toJson(writer: JsonWriter, value: MetaMembers?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("origin")
    nullableStringAdapter.toJson(writer, value.origin)
    writer.endObject()
  }
}
