/*
 * Converts between JSON objects and CrossSellItem with Moshi. fromJson walks the object's names,
 * keeps the value of link, and skips every other name. It then builds the result, choosing a
 * constructor by whether link was present. toJson always writes exactly one link entry.
 */
package net.jalvivia.android.api.xl.models.apixl.crosssell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CrossSellItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CrossSellItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "link")

  @Volatile
  private var constructorRef: Constructor<CrossSellItem>? = null

  override fun fromJson(reader: JsonReader): CrossSellItem {
    var link: String? = null
    // Bit 0 set means link was not seen. For example, {} leaves -1, while {"link":"a"} gives -1
    // and 0xfffffffe, which is -2 and matches the direct-construction test below.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          link = stringAdapter.fromJson(reader)
          // A repeated link key overwrites the earlier value, and clearing the already-cleared bit
          // changes nothing. An explicit JSON null also clears the bit, so null is passed
          // directly.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters were read, call the constructor directly
      val _result = CrossSellItem(link)
      _result
    } else {
      // Reflection call, `mask0` has 1's at the positions of the missing parameters
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      // Looked up on first need and cached in the volatile field. The trailing int and marker
      // parameters select Kotlin's defaults constructor, which applies the declared default for
      // each set mask bit.
      if (localConstructor == null) {
        localConstructor = CrossSellItem::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      localConstructor.newInstance(
          link,
  
          mask0,
                 /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CrossSellItem?) {
    // A null instance throws instead of producing JSON null. The link name is written even when
    // its value is null, and that value goes as-is to stringAdapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CrossSellItem").append(')')
    }
}
