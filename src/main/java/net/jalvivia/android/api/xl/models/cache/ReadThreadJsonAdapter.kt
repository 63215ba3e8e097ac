/*
 * Reads and writes ReadThread as a JSON object keyed "threadId" and "messageId". fromJson gathers
 * both values into locals while scanning names and skips any others. Before building the object,
 * it checks that threadId was present and non-null. messageId may be absent or null. toJson always
 * writes both names, threadId first.
 */
package net.jalvivia.android.api.xl.models.cache

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class ReadThreadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReadThread>() {
  /**
   * The order here fixes the when branches below: 0 is threadId and 1 is messageId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("threadId",
      "messageId")

  private val threadIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "threadId")

  private val messageIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageId")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ReadThread {
    var _reader: JsonReader = reader
    var threadId: String? = null
    var messageId: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
        // An explicit null throws at once, while a missing key is caught later when the object is
        // built.
        0 -> threadId = threadIdAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("threadId",
            "threadId", _reader)
        // There is no null check here, so a missing or null messageId leaves the local null, which
        // the constructor accepts.
        1 -> messageId = messageIdAdapter.fromJson(_reader)
      }
    }
    _reader.endObject()
    return ReadThread(
        threadId = threadId ?: throw Util.missingProperty("threadId", "threadId", _reader),
        messageId = messageId
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ReadThread?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("threadId")
    threadIdAdapter.toJson(writer, value_.threadId)
    writer.name("messageId")
    messageIdAdapter.toJson(writer, value_.messageId)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReadThread")
          .append(')')
    }
}
