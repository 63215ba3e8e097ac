/*
 * Converts PaymentUrl to and from a JSON object with one "urls" key. fromJson reads that key
 * through the shared string adapter and records in a bit mask whether the key appeared. It then
 * builds the object either directly or through a cached defaults constructor. toJson always writes
 * the key back.
 */
package net.jalvivia.android.api.xl.models.apixl.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PaymentUrlJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentUrl>() {

  private val options: JsonReader.Options = JsonReader.Options.of("urls")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "urls")

  @Volatile
  private var constructorRef: Constructor<PaymentUrl>? = null

  override fun fromJson(reader: JsonReader): PaymentUrl {
    var urls: String? = null
    // Starts with every bit set. Bit 0 is cleared once "urls" is read, so -1 means the key was
    // absent and -2 means it was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          urls = stringAdapter.fromJson(reader)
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
    // If the key was present (mask -2), the plain constructor is called. Otherwise the mask stays
    // -1 and the defaults constructor below fills in urls.
    if (mask0 == 0xfffffffe.toInt()) {
      return PaymentUrl(
          urls = urls
      )
    } 
    val localConstructor: Constructor<PaymentUrl> = this.constructorRef ?:
        PaymentUrl::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        urls,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("urls")
    stringAdapter.toJson(writer, value_.urls)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PaymentUrl").append(')') }
}
