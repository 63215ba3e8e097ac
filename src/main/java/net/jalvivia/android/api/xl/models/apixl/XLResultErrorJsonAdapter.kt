/*
 * Reads and writes XLResultError as a JSON object with the keys status and code. While reading, a
 * bit mask records which keys appeared. When both keys were read, the primary constructor is
 * called directly. Otherwise the defaults constructor is called through reflection, so absent
 * properties take their declared defaults.
 */
package net.jalvivia.android.api.xl.models.apixl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class XLResultErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<XLResultError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  @Volatile
  private var constructorRef: Constructor<XLResultError>? = null

  override fun fromJson(reader: JsonReader): XLResultError {
    var status: Int? = 0
    var code: String? = null
    // One bit per property, cleared when the property was read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                reader)
          // Bit 0 tracks status and bit 1 tracks code. For example, reading only status leaves
          // mask0 at -2.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
            code = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 3.inv() is -4, the mask with both low bits cleared, which means both keys were read.
    if (mask0 == 3.inv()) {
      return XLResultError(
          status = status as kotlin.Int,
          code = code
      )
    }
    // Some properties are missing: let the defaults constructor fill them in
    val localConstructor: Constructor<XLResultError> = this.constructorRef ?:
        XLResultError::class.java.getDeclaredConstructor(kotlin.Int::class.java, String::class.java,
        kotlin.Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the defaults constructor which parameters to replace with their defaults, and
    // the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        status,
        code,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: XLResultError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(XLResultError)"
}
