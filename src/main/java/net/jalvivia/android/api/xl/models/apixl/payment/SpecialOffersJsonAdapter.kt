/*
 * Maps SpecialOffers to and from a JSON object with a single "payment_url" key, reading its value
 * through Moshi's String adapter. Parsing loops over all keys, keeps the last payment_url seen and
 * discards the rest, then chooses a constructor from the mask. Writing always emits exactly that
 * one key.
 */
package net.jalvivia.android.api.xl.models.apixl.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SpecialOffersJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialOffers>() {

  private val options: JsonReader.Options = JsonReader.Options.of("payment_url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "paymentUrl")

  @Volatile
  private var constructorRef: Constructor<SpecialOffers>? = null

  override fun fromJson(reader: JsonReader): SpecialOffers {
    var paymentUrl: String? = null
    // Bit 0 is cleared after payment_url is read. For example, {"payment_url":"x"} leaves -2,
    // while {} leaves -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paymentUrl = stringAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffe.toInt()) {
      return SpecialOffers(
          paymentUrl = paymentUrl
      )
    } 
    // Reached only when payment_url was absent. The synthetic constructor takes the value, the
    // mask and a marker argument, and applies the property's default because bit 0 is still set.
    val localConstructor: Constructor<SpecialOffers> = this.constructorRef ?:
        SpecialOffers::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        paymentUrl,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SpecialOffers?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_url")
    stringAdapter.toJson(writer, value_.paymentUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SpecialOffers").append(')') }
}
