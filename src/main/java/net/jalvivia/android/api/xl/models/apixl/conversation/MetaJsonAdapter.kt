/*
 * Reads and writes Meta as a JSON object with keys origin and links, passing each value to the
 * adapter Moshi resolves for its type. fromJson accepts keys in any order, skips unknown ones and
 * tracks in a bit mask which fields arrived. toJson writes both keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.conversation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.jalvivia.android.api.xl.models.apixl.members.MetaLinks

class MetaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Meta>() {
  /**
   * selectName returns an index into this list, so its order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("origin", "links")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "origin")

  private val linksAdapter: JsonAdapter<MetaLinks> =
      moshi.adapter(MetaLinks::class.java, emptySet(), "links")

  @Volatile
  private var constructorRef: Constructor<Meta>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Meta").append(')') }

  override fun fromJson(reader: JsonReader): Meta {
    var origin: String? = null
    var links: MetaLinks? = null
    // Starts with every bit set. Reading origin clears bit 0 and reading links clears bit 1, even
    // when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          origin = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          links = linksAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return Meta(origin = origin,
          links = links)
    }
    val localConstructor: Constructor<Meta>? = constructorRef
    // When a key is missing, the default-arguments constructor gets the mask and fills that field
    // from its default. For example, sending only origin leaves 0xfffffffe. The constructor is
    // looked up once and cached.
    return if (localConstructor == null) {
      val constructor = Meta::class.java.getDeclaredConstructor(String::class.java,
          MetaLinks::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructor
      constructor.newInstance(origin, links, mask0, null)
    } else {
      localConstructor.newInstance(origin, links, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Meta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("origin")
    stringAdapter.toJson(writer, value_.origin)
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.endObject()
  }
}
