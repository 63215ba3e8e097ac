/*
 * Serializes Link to and from JSON with Moshi, handling only the link key and skipping all others.
 * fromJson clears a mask bit when link is read and builds the object directly in that case.
 * Otherwise it uses a defaults constructor found by reflection and cached in a volatile field.
 * toJson writes a single-entry object.
 */
package net.jalvivia.android.api.xl.models.apixl.welvavo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Link>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "link")

  @Volatile
  private var constructorRef: Constructor<Link>? = null

  override fun fromJson(reader: JsonReader): Link {
    var link: String? = null
    // -1 means link has not been read. After a link entry, -1 and 0xfffffffe gives -2, the value
    // the return condition checks.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          link = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are required: skipName alone would leave the unread value where the next
          // selectName expects a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters were read, call the constructor directly
      val _result = Link(link)
      _result
    } else {
      // Reflection call, `mask0` has 1's at the positions of the missing parameters
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      // Resolved lazily and stored, so repeated objects missing link avoid another lookup. The int
      // parameter carries mask0 and the null marker selects the defaults variant.
      if (localConstructor == null) {
        localConstructor = Link::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      localConstructor.newInstance(
          link,
  
          mask0,
                 /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Link?) {
    // The link name is emitted unconditionally, and its value, possibly null, is delegated to
    // stringAdapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Link").append(')')
    }
}
