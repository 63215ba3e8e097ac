/*
 * Reads and writes XLResultErrors as a JSON object with the keys code, message and errors. Each
 * error entry goes through whatever adapter Moshi returns for List<XLResultError>. While reading,
 * one mask bit is cleared for each key seen. The object is then built directly when all three keys
 * appeared, or through a cached reflective defaults constructor otherwise. Writing always emits
 * all three keys and refuses a null object.
 */
package net.jalvivia.android.api.xl.models.apixl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class XLResultErrorsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<XLResultErrors>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "errors")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")


  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi can pick an adapter for the list's
   * XLResultError items rather than for a raw List.
   */
  private val listAdapter: JsonAdapter<List<XLResultError>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, XLResultError::class.java),
      emptySet(), "errors")

  @Volatile
  private var constructorRef: Constructor<XLResultErrors>? = null

  override fun fromJson(reader: JsonReader): XLResultErrors {
    var code: Int? = 0
    var message: String? = null
    var errors: List<XLResultError>? = null
    // One bit per property, cleared when the property was read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for code throws, because the property is a non-null Int, while null values
          // for message or errors are accepted.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          errors = listAdapter.fromJson(reader)
          // Bits 0, 1 and 2 track code, message and errors. For example, reading only code and
          // errors gives -1 and -2 and -5, which is -6.
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 7.inv() is -8, meaning all three low bits are cleared. The -6 example instead takes the
    // reflective path, where message keeps its default.
    if (mask0 == 7.inv()) {
      return XLResultErrors(
          code = code as kotlin.Int,
          message = message,
          errors = errors
      )
    }
    // Some properties are missing: let the defaults constructor fill them in
    val localConstructor: Constructor<XLResultErrors> =
        this.constructorRef ?: XLResultErrors::class.java.getDeclaredConstructor(kotlin.Int::class.java,
        String::class.java, List::class.java, kotlin.Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    return localConstructor.newInstance(
        code,
        message,
        errors,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: XLResultErrors?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("errors")
    listAdapter.toJson(writer, value.errors)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(XLResultErrors)"
}
