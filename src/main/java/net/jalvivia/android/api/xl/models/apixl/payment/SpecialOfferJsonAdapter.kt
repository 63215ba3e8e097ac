/*
 * Reads and writes SpecialOffer as a JSON object whose only known key, "special_offers", is passed
 * to the nested SpecialOffers adapter obtained from Moshi. Unknown keys are skipped, and if the
 * known key repeats, the last value wins. The mask records whether the key was seen and chooses
 * between the direct constructor and the reflective defaults constructor.
 */
package net.jalvivia.android.api.xl.models.apixl.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SpecialOfferJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialOffer>() {

  private val options: JsonReader.Options = JsonReader.Options.of("special_offers")

  private val specialOffersAdapter: JsonAdapter<SpecialOffers?> = moshi.adapter(SpecialOffers::class.java,
      emptySet(), "specialOffers")

  @Volatile
  private var constructorRef: Constructor<SpecialOffer>? = null

  override fun fromJson(reader: JsonReader): SpecialOffer {
    var specialOffers: SpecialOffers? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          specialOffers = specialOffersAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return SpecialOffer(
          specialOffers = specialOffers
      )
    } 
    // Looked up by reflection the first time it is needed, then cached in the volatile field. Its
    // arguments are the property, the mask (-1 here, meaning use the default for the only
    // property) and a null marker.
    val localConstructor: Constructor<SpecialOffer> = this.constructorRef ?:
        SpecialOffer::class.java.getDeclaredConstructor(SpecialOffers::class.java, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        specialOffers,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SpecialOffer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("special_offers")
    specialOffersAdapter.toJson(writer, value_.specialOffers)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SpecialOffer").append(')') }
}
