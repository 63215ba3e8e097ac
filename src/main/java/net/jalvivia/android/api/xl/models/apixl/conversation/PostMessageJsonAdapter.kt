/*
 * Maps PostMessage to and from a JSON object with keys messages and meta, delegating each value to
 * the Moshi adapter for Message or for Meta. fromJson may see keys in any order and skips unknown
 * ones. A bit mask records which of the two keys arrived and decides which constructor builds the
 * result. toJson throws on a null PostMessage and otherwise writes messages, then meta.
 */
package net.jalvivia.android.api.xl.models.apixl.conversation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messages", "meta")

  private val nullableMessageAdapter: JsonAdapter<Message?> =
      moshi.adapter(Message::class.java, emptySet(), "messages")

  private val nullableMetaAdapter: JsonAdapter<Meta?> =
      moshi.adapter(Meta::class.java, emptySet(), "meta")

  /**
   * Set on the first read that lacks a key. It is volatile so other threads see it, and a racing
   * lookup just stores an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PostMessage>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("PostMessage").append(')') }

  override fun fromJson(reader: JsonReader): PostMessage {
    var messages: Message? = null
    var meta: Meta? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unknown keys are dropped together with their whole value, nested objects included.
          reader.skipValue()
        }
        0 -> {
          messages = nullableMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          meta = nullableMetaAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were present.
    if (mask0 == 0xfffffffc.toInt()) {
      return PostMessage(messages = messages, meta = meta)
    }
    val localConstructor: Constructor<PostMessage>? = constructorRef
    return if (localConstructor == null) {
      val constructor = PostMessage::class.java.getDeclaredConstructor(Message::class.java,
          Meta::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructor
      // The arguments are the two fields, the mask of still-defaulted fields and a null marker.
      constructor.newInstance(messages, meta, mask0, null)
    } else {
      localConstructor.newInstance(messages, meta, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PostMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    nullableMessageAdapter.toJson(writer, value_.messages)
    writer.name("meta")
    nullableMetaAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
