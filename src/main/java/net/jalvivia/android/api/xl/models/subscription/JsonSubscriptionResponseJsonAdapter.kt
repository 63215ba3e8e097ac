/*
 * Reads and writes JsonSubscriptionResponse as an object with one "subscriptions" key, passing its
 * value to the JsonSubscription adapter. Other keys are skipped on read, and on write the key is
 * always emitted.
 */
package net.jalvivia.android.api.xl.models.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonSubscriptionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonSubscriptionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptions")

  private val subscriptionAdapter: JsonAdapter<JsonSubscription?> =
      moshi.adapter(JsonSubscription::class.java, emptySet(), "subscriptions")

  @Volatile
  private var constructorRef: Constructor<JsonSubscriptionResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(JsonSubscriptionResponse)"

  override fun fromJson(reader: JsonReader): JsonSubscriptionResponse {
    var subscriptions: JsonSubscription? = null
    // Bit 0 is cleared when "subscriptions" is read; a repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          subscriptions = subscriptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // For an unknown key, both the name and its whole value must be skipped so the reader
          // stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key is present, the mask is 0xfffffffe and the constructor is called directly. If it
    // is absent, the mask stays -1 and goes to the cached reflective constructor, so the parameter
    // takes its default.
    return if (mask0 == 0xfffffffe.toInt()) {
      JsonSubscriptionResponse(
        subscriptions = subscriptions
      )
    } else {
      val localConstructor = constructorRef ?:
          JsonSubscriptionResponse::class.java.getDeclaredConstructor(JsonSubscription::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it
              }
      localConstructor.newInstance(
          subscriptions,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: JsonSubscriptionResponse?) {
    // A null response is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptions")
    subscriptionAdapter.toJson(writer, value.subscriptions)
    writer.endObject()
  }
}
