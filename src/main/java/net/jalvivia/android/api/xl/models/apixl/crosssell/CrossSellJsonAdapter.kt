/*
 * Reads and writes CrossSell with Moshi by delegating the nested cross_sell object to an adapter
 * for CrossSellItem, obtained from the same Moshi instance. fromJson records in a mask whether
 * cross_sell appeared and ignores other keys. It then calls either the plain constructor or a
 * lazily cached defaults constructor.
 */
package net.jalvivia.android.api.xl.models.apixl.crosssell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CrossSellJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CrossSell>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cross_sell")

  /**
   * Fetched once at construction, so CrossSellItem's adapter must be resolvable by this Moshi
   * instance when this adapter is created.
   */
  private val crossSellItemAdapter: JsonAdapter<CrossSellItem?> =
      moshi.adapter(CrossSellItem::class.java, emptySet(), "crossSell")

  @Volatile
  private var constructorRef: Constructor<CrossSell>? = null

  override fun fromJson(reader: JsonReader): CrossSell {
    var crossSell: CrossSellItem? = null
    // Starts with all bits set; clearing bit 0 marks cross_sell as read. With {"cross_sell":{}},
    // mask0 becomes -2 and the direct constructor is used, while {"other":1} keeps -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          crossSell = crossSellItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader positioned at the next key, including
          // over nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters were read, call the constructor directly
      val _result = CrossSell(crossSell)
      _result
    } else {
      // Reflection call, `mask0` has 1's at the positions of the missing parameters
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      // The reflective lookup runs only when cross_sell was missing and nothing is cached yet.
      // Later misses reuse the stored constructor.
      if (localConstructor == null) {
        localConstructor = CrossSell::class.java.getDeclaredConstructor(CrossSellItem::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      localConstructor.newInstance(
          crossSell,
  
          mask0,
                 /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CrossSell?) {
    // Callers needing null support must wrap the adapter with nullSafe. Otherwise the object
    // always contains the cross_sell name, with the nested adapter handling its value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cross_sell")
    crossSellItemAdapter.toJson(writer, value_.crossSell)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CrossSell").append(')')
    }
}
