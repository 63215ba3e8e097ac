/*
 * Converts JsonAdvertisingPressure to and from a JSON object with the single key
 * profile_swipe_interstitial. Reading uses a bit mask to record whether that key appeared. If it
 * did, the constructor is called directly. Otherwise the defaults constructor is found by
 * reflection, cached in constructorRef and invoked, so the declared default applies.
 */
package net.jalvivia.android.api.xl.models.advertising

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonAdvertisingPressureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAdvertisingPressure>() {
  private val options: JsonReader.Options = JsonReader.Options.of("profile_swipe_interstitial")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "profile_swipe_interstitial")

  override fun toString(): String = "GeneratedJsonAdapter(JsonAdvertisingPressure)"

  override fun fromJson(reader: JsonReader): JsonAdvertisingPressure {
    var profileSwipeInterstitial: Int? = null
    // All bits set means nothing has been supplied yet; bit 0 stands for profileSwipeInterstitial.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          profileSwipeInterstitial = nullableIntAdapter.fromJson(reader)
          // Clearing bit 0 marks the value as present even when it is JSON null, so -1 becomes
          // 0xfffffffe.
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
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      JsonAdvertisingPressure(
          profileSwipeInterstitial = profileSwipeInterstitial
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<JsonAdvertisingPressure> =
          this.constructorRef ?:
          JsonAdvertisingPressure::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask still has bit 0 set, which makes the constructor use the declared default; the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(profileSwipeInterstitial, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: JsonAdvertisingPressure?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile_swipe_interstitial")
    nullableIntAdapter.toJson(writer, value.profileSwipeInterstitial)
    writer.endObject()
  }

  /**
   * Volatile, so a constructor cached on one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<JsonAdvertisingPressure>? = null
}
