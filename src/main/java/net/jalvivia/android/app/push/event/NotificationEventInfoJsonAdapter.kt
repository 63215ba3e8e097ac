/*
 * Converts NotificationEventInfo to and from a JSON object with one "message" field, in the same
 * way as the Event adapter. A one-bit mask records whether the name was read and picks the plain
 * constructor or the cached defaults constructor.
 */
package net.jalvivia.android.app.push.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON Adapter for [NotificationEventInfo].
 */
public class NotificationEventInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationEventInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<NotificationEventInfo>? = null

  /**
   * Any other name is skipped along with its value. An empty object, or one holding only unknown
   * names, yields a null message through the defaults path.
   */
  override fun fromJson(reader: JsonReader): NotificationEventInfo {
    var message: String? = null
    // Each bit still set marks a parameter that was absent and takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, which happens only once "message" was read, whatever
    // its value.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters were read, invoke the constructor directly.
      return NotificationEventInfo(
          message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<NotificationEventInfo> = this.constructorRef
          ?: NotificationEventInfo::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          message,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * The message name is written even when its value is null, and the writer's settings decide
   * whether that pair is kept.
   */
  override fun toJson(writer: JsonWriter, value: NotificationEventInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NotificationEventInfo").append(')')
    }
}
