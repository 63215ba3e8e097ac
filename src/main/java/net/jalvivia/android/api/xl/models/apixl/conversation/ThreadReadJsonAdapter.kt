/*
 * Reads and writes ThreadRead using the JSON keys message_id and contact_id, which the options
 * list maps to indices 0 and 1. fromJson fills messageId and contactId as keys arrive, skips
 * others and marks each one in a bit mask. With both present it calls the constructor directly;
 * otherwise a cached reflective constructor applies defaults for the missing ones. toJson writes
 * message_id, then contact_id.
 */
package net.jalvivia.android.api.xl.models.apixl.conversation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThreadReadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThreadRead>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message_id", "contact_id")

  /**
   * One String adapter serves both fields, as they share a type and have no qualifier annotations;
   * messageId is only the name passed to the lookup.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "messageId")

  @Volatile
  private var constructorRef: Constructor<ThreadRead>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ThreadRead").append(')') }

  override fun fromJson(reader: JsonReader): ThreadRead {
    var messageId: String? = null
    var contactId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          messageId = stringAdapter.fromJson(reader)
          // Input with only message_id leaves the mask at 0xfffffffe with bit 1 still set, so
          // contactId takes its default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          contactId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return ThreadRead(messageId = messageId,
          contactId = contactId)
    }
    val localConstructor: Constructor<ThreadRead>? = constructorRef
    return if (localConstructor == null) {
      val constructor = ThreadRead::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructor
      constructor.newInstance(messageId, contactId, mask0, null)
    } else {
      localConstructor.newInstance(messageId, contactId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ThreadRead?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message_id")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("contact_id")
    stringAdapter.toJson(writer, value_.contactId)
    writer.endObject()
  }
}
