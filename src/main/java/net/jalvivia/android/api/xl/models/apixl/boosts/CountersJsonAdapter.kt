/*
 * Converts Counters to and from a JSON object whose one known key, "notifications", is handed to a
 * Notifications adapter obtained from Moshi. fromJson records in a bitmask whether that key
 * appeared. It then builds Counters directly, or through Kotlin's default-argument constructor,
 * which is found once by reflection and cached.
 */
package net.jalvivia.android.api.xl.models.apixl.boosts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CountersJsonAdapter(moshi: Moshi) : JsonAdapter<Counters>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notifications")

  private val notificationsAdapter: JsonAdapter<Notifications> = moshi.adapter(Notifications::class.java, emptySet(), "notifications")

  /**
   * Cached synthetic constructor; it is volatile so a reference stored by one thread is seen by
   * others.
   */
  @Volatile
  private var constructorRef: Constructor<Counters>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Counters").append(')')
    }

  override fun fromJson(reader: JsonReader): Counters {
    var notifications: Notifications? = null
    // A set bit 0 marks notifications as absent; reading the key clears that bit, leaving
    // 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          notifications = notificationsAdapter.fromJson(reader)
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
      Counters(
          notifications = notifications
      )
    } else {
      // When the key is missing the mask stays -1, so the synthetic constructor, called with the
      // mask and a null marker, applies the parameter's declared default.
      val localConstructor: Constructor<Counters> = this.constructorRef ?:
          Counters::class.java.getDeclaredConstructor(Notifications::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          notifications,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Counters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notifications")
    notificationsAdapter.toJson(writer, value_.notifications)
    writer.endObject()
  }
}
