/*
 * Reads and writes JsonIntegerRange as an object with "min" and "max", both decoded by one shared
 * Int adapter. fromJson tracks present keys in a bit mask and uses the primary constructor only
 * when both appear. Otherwise it calls a cached reflective defaults constructor, so omitted bounds
 * take the class defaults.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JsonIntegerRangeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonIntegerRange>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "min")

  @Volatile
  private var constructorRef: Constructor<JsonIntegerRange>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(" + "JsonIntegerRange" + ")"

  public override fun fromJson(reader: JsonReader): JsonIntegerRange {
    // These zeros only occupy the slots of missing keys on the reflective path, where the set mask
    // bit makes the defaults constructor ignore them.
    var min: Int? = 0
    var max: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for either key throws unexpectedNull instead of falling back to 0.
          min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared, meaning both keys were read. For {"min": 3} the mask
    // stays 0xfffffffe, so bit 1 is set and max takes its default of 0.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return JsonIntegerRange(
          min = min as Int,
          max = max as Int
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JsonIntegerRange> = this.constructorRef ?:
          JsonIntegerRange::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          min,
          max,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Always writes both bounds, even when they equal the defaults, and rejects a null range unless
   * the adapter is wrapped with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, `value`: JsonIntegerRange?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    intAdapter.toJson(writer, value.min)
    writer.name("max")
    intAdapter.toJson(writer, value.max)
    writer.endObject()
  }
}
