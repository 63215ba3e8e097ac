/*
 * Reads and writes ThreadLink as a JSON object with a single id key. fromJson skips any other key
 * and clears bit 0 of a mask when id is read. It builds through the plain constructor only when
 * that bit is cleared; otherwise the cached default-arguments constructor supplies the default id.
 * toJson always writes the id key.
 */
package net.jalvivia.android.api.xl.models.apixl.conversation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThreadLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThreadLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<ThreadLink>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("ThreadLink").append(')') }

  override fun fromJson(reader: JsonReader): ThreadLink {
    var id: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated id key is read again and the last value wins; its bit is already cleared.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // With one field there is one bit, so -1 with bit 0 cleared equals 0xfffffffe.
    if (mask0 == 0xfffffffe.toInt()) {
      return ThreadLink(id = id)
    }
    val localConstructor: Constructor<ThreadLink>? = constructorRef
    return if (localConstructor == null) {
      val constructor = ThreadLink::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructor
      // Given mask -1, bit 0 still set tells the constructor to use id's default.
      constructor.newInstance(id, mask0, null)
    } else {
      localConstructor.newInstance(id, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ThreadLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
