/*
 * Converts MemberLink to and from a JSON object with keys "rel" and "href". One nullable String
 * adapter serves both keys. fromJson clears bit 0 or 1 of a mask as each key is read. When both
 * were seen it uses the primary constructor; otherwise it uses the cached defaults constructor by
 * reflection so missing fields take their defaults. toJson always writes both keys in order.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MemberLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rel", "href")

  /**
   * Shared by "rel" and "href" since both are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rel")

  @Volatile
  private var constructorRef: Constructor<MemberLink>? = null
  override fun fromJson(reader: JsonReader): MemberLink {
    var rel: String? = null
    var href: String? = null
    reader.beginObject()
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          rel = stringAdapter.fromJson(reader)
          mask = mask and 0x0000_0001.inv()
        }
        1 -> {
          href = stringAdapter.fromJson(reader)
          mask = mask and 0x0000_0002.inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFF_FFFC has bits 0 and 1 clear; for {"rel":"a"} the mask is 0xFFFF_FFFD, so href comes
    // from its default.
    if (mask == 0xFFFF_FFFC.toInt()) {
      // Every parameter was read, use the primary constructor.
      return MemberLink(
          rel = rel,
          href = href
      )
    } else {
      // At least one parameter was absent, use the defaults constructor via reflection.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: MemberLink::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }!!
      // Bits still set in the mask make the synthetic constructor ignore the matching argument.
      return localConstructor.newInstance(rel, href, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MemberLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("rel")
    stringAdapter.toJson(writer, value_.rel)
    writer.name("href")
    stringAdapter.toJson(writer, value_.href)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MemberLink)"
}
