/*
 * Reads and writes ConversationThread JSON through Moshi. fromJson matches each name against a
 * fixed option list, parses values with adapters fetched once from the shared Moshi instance, and
 * gathers them in nullable locals. Only after the whole object is consumed are the required fields
 * checked and one of two constructors chosen from a bit mask. toJson writes all nine keys in a
 * fixed order. One Boolean adapter serves every flag, so a null flag is passed through rather than
 * rejected.
 */
package net.jalvivia.android.api.xl.models.apixl.inbox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING", "UNCHECKED_CAST")
public class ConversationThreadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationThread>() {
  /**
   * The index of each name here is what selectName returns, so this order must match the branches
   * of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("thread_id", "is_mutual",
      "is_read", "is_your_turn", "is_blacklisted", "last_message", "is_super_message",
      "is_thread_opened", "profile")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMutual")

  private val messageAdapter: JsonAdapter<Message> = moshi.adapter(Message::class.java, emptySet(),
      "lastMessage")

  private val nullableMemberAdapter: JsonAdapter<Member> = moshi.adapter(Member::class.java,
      emptySet(), "profile")

  /**
   * Looked up on the first read that needs a default, then reused. Two threads may both look it
   * up, and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ConversationThread>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ConversationThread").append(')') }

  override fun fromJson(reader: JsonReader): ConversationThread {
    var id: String? = null
    var isMutual: Boolean? = null
    var isRead: Boolean? = null
    var isYourTurn: Boolean? = null
    // Holds the "is_blacklisted" value, which is passed on as isBlocked.
    var isBlacklisted: Boolean? = null
    var lastMessage: Message? = null
    var isGalbeZa: Boolean? = null
    var isThreadOpened: Boolean? = null
    var profile: Member? = null
    // Bit 7 stands for isThreadOpened, the only parameter with a default. It starts set and is
    // cleared only when "is_thread_opened" is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for thread_id, last_message or profile throws at once, while a missing key
        // is only reported after the object ends.
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "thread_id",
              reader)
        }
        1 -> isMutual = booleanAdapter.fromJson(reader)
        2 -> isRead = booleanAdapter.fromJson(reader)
        3 -> isYourTurn = booleanAdapter.fromJson(reader)
        4 -> isBlacklisted = booleanAdapter.fromJson(reader)
        5 -> {
          lastMessage = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastMessage",
              "last_message", reader)
        }
        6 -> {
          isGalbeZa = booleanAdapter.fromJson(reader)
        }
        7 -> {
          isThreadOpened = booleanAdapter.fromJson(reader)
          // 0x80 is bit 7, so the mask goes from -1 to -129 here. A duplicate key clears the same
          // bit again, and the later value wins.
          mask0 = mask0 and (0x80.inv())
        }
        8 -> {
          profile = (nullableMemberAdapter.fromJson(reader)) ?: throw Util.unexpectedNull("profile",
              "profile", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -129 means is_thread_opened was present, so the primary constructor is used. Otherwise the
    // default-filling constructor gets the mask with bit 7 set and applies isThreadOpened's
    // default of null.
    return if (mask0 == -129) {
      ConversationThread(
          id = id ?: throw Util.missingProperty("id", "thread_id", reader),
          isMutual = isMutual,
          isRead = isRead,
          isYourTurn = isYourTurn,
          isBlocked = isBlacklisted,
          lastMessage = lastMessage ?: throw Util.missingProperty("lastMessage", "last_message",
              reader),
          isGalbeZa = isGalbeZa,
          isThreadOpened = isThreadOpened,
          profile = profile ?: throw Util.missingProperty("profile", "profile", reader)
      )
    } else {
      val localConstructor: Constructor<ConversationThread> = this.constructorRef ?:
          ConversationThread::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Message::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Member::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "thread_id", reader),
          isMutual,
          isRead,
          isYourTurn,
          isBlacklisted,
          lastMessage ?: throw Util.missingProperty("lastMessage", "last_message", reader),
          isGalbeZa,
          isThreadOpened,
          profile ?: throw Util.missingProperty("profile", "profile", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ConversationThread?) {
    // Only non-null values are written. Callers that need to write null must wrap the adapter as
    // the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thread_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("is_mutual")
    booleanAdapter.toJson(writer, value.isMutual)
    writer.name("is_read")
    booleanAdapter.toJson(writer, value.isRead)
    writer.name("is_your_turn")
    booleanAdapter.toJson(writer, value.isYourTurn)
    writer.name("is_blacklisted")
    booleanAdapter.toJson(writer, value.isBlocked)
    writer.name("last_message")
    messageAdapter.toJson(writer, value.lastMessage)
    writer.name("is_super_message")
    booleanAdapter.toJson(writer, value.isGalbeZa)
    writer.name("is_thread_opened")
    booleanAdapter.toJson(writer, value.isThreadOpened)
    writer.name("profile")
    nullableMemberAdapter.toJson(writer, value.profile)
    writer.endObject()
  }
}
