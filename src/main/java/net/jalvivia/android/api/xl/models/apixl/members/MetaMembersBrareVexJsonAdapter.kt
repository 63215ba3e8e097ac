/*
 * Reads and writes MetaMembersBrareVex as a JSON object with is_eligible and total keys and
 * ignores any others. Each key read clears its bit in mask0. With both keys present, the
 * constructor is called directly; otherwise the cached defaults constructor receives the mask so
 * that missing keys take the class defaults. Neither key may be JSON null.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaMembersBrareVexJsonAdapter(moshi: Moshi) : JsonAdapter<MetaMembersBrareVex>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_eligible",
      "total")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEligible")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "total")

  @Volatile
  private var constructorRef: Constructor<MetaMembersBrareVex>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MetaMembersBrareVex)"

  override fun fromJson(reader: JsonReader): MetaMembersBrareVex {
    // These non-null placeholders let the reflective call unbox into the primitive boolean and int
    // parameters; while the mask bit stays set, the constructor discards them.
    var isEligible: Boolean? = false
    var total: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws an error naming isEligible and is_eligible, whereas omitting the
          // key is allowed.
          isEligible = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isEligible", "is_eligible", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
              "total", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 clear, so both keys were read. For example, {"total": 5} gives
    // mask0 = 0xfffffffe, so isEligible comes from its default and total is 5.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MetaMembersBrareVex(
          isEligible = isEligible!!,
          total = total!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MetaMembersBrareVex> = this.constructorRef ?:
          MetaMembersBrareVex::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it

          }
      // The order must match the lookup: isEligible, total, the mask, then null for the marker.
      return localConstructor.newInstance(
          isEligible,
          total,
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are always written, since neither property can be null.
   */
  override fun toJson(writer: JsonWriter, value: MetaMembersBrareVex?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_eligible")
    booleanAdapter.toJson(writer, value.isEligible)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.endObject()
  }
}
