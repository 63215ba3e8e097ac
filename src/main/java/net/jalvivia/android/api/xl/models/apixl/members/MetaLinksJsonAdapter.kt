/*
 * Reads and writes MetaLinks as a JSON object with one optional next key and skips any other keys.
 * When next is present, even as JSON null, the constructor is called directly. When next is
 * missing, the defaults constructor is found once by reflection, cached in constructorRef, and
 * passed a mask so next takes its default.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaLinksJsonAdapter(moshi: Moshi) : JsonAdapter<MetaLinks>() {
  private val options: JsonReader.Options = JsonReader.Options.of("next")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "next")

  @Volatile
  private var constructorRef: Constructor<MetaLinks>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MetaLinks)"

  override fun fromJson(reader: JsonReader): MetaLinks {
    var next: String? = null
    // Bit 0 stays set until next is read; a set bit tells the defaults constructor to use the
    // class default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          next = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffffe has only bit 0 clear, so next was read; an empty object {} leaves mask0 at -1 and
    // goes reflective.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MetaLinks(
          next = next
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MetaLinks> = this.constructorRef ?:
          MetaLinks::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it

          }
      // Arguments follow the lookup signature: next, the mask, then null for the marker.
      return localConstructor.newInstance(
          next,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes the next name; a null next is handed to the writer as null.
   */
  override fun toJson(writer: JsonWriter, value: MetaLinks?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next")
    nullableStringAdapter.toJson(writer, value.next)
    writer.endObject()
  }
}
