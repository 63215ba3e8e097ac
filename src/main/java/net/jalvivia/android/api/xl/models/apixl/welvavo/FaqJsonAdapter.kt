/*
 * Maps JSON objects to Faq and back with Moshi. The value under the faq key is handed to a Link
 * adapter and everything else is skipped. A one-bit mask tracks whether faq was present, deciding
 * between the ordinary constructor and a reflectively cached defaults constructor. Writing emits
 * an object with only the faq entry.
 */
package net.jalvivia.android.api.xl.models.apixl.welvavo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FaqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Faq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("faq")

  private val linkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(), "faq")

  @Volatile
  private var constructorRef: Constructor<Faq>? = null

  override fun fromJson(reader: JsonReader): Faq {
    var link: Link? = null
    // With {"faq":{"link":"x"}}, bit 0 is cleared and mask0 equals 0xfffffffe as an int, so Faq is
    // built directly. If faq never appears, mask0 stays -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          link = linkAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed entirely so the loop can continue with the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters were read, call the constructor directly
      val _result = Faq(link)
      _result
    } else {
      // Reflection call, `mask0` has 1's at the positions of the missing parameters
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // Kotlin's defaults constructor takes the Link argument, a mask, and a marker. A set bit 0
        // makes it use faq's declared default, null, in place of the passed link.
        localConstructor = Faq::class.java.getDeclaredConstructor(Link::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      localConstructor.newInstance(
          link,
  
          mask0,
                 /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Faq?) {
    // Passing null throws. A non-null Faq always yields the faq name, followed by whatever
    // linkAdapter writes for the possibly null value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("faq")
    linkAdapter.toJson(writer, value_.faq)
    writer.endObject()
  }

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Faq").append(')')
    }
}
