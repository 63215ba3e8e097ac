/*
 * Reads and writes JsonCallInfos objects as JSON through Moshi. fromJson matches each key against
 * the options table and reads known values with a per-type delegate adapter. An explicit null
 * throws unexpectedNull, and after the object closes any missing key other than audio_only throws
 * missingProperty. It builds the instance with the plain constructor when audio_only was read, and
 * otherwise with a reflective default-argument constructor cached in constructorRef. toJson writes
 * the fields back in declaration order.
 */
package net.jalvivia.android.api.xl.models.videocall

import callstatus.CallStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import app.preferences.options.BooleanWriter
import app.preferences.options.IntStringWriter

public class JsonCallInfosJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonCallInfos>() {
  /**
   * The index of each name here is what selectName returns, so the when branches in fromJson
   * depend on this order: id is 0 and audio_only is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "room_id", "sender",
      "receiver", "duration", "status", "audio_only")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This one Int delegate is shared by sender, receiver and duration.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "sender")

  private val statusAdapter: JsonAdapter<CallStatus> = moshi.adapter(CallStatus::class.java,
      emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "audio_only")

  /**
   * Looked up by reflection the first time it is needed and reused afterwards; if two threads
   * race, both only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<JsonCallInfos>? = null

  public override fun fromJson(reader: JsonReader): JsonCallInfos {
    var id: String? = null
    var roomId: String? = null
    var sender: Int? = null
    var receiver: Int? = null
    var duration: Int? = null
    var status: CallStatus? = null
    // The false is only a placeholder: when the key is absent, bit 6 of the mask stays set and the
    // constructor uses the declared default instead.
    var audioOnly: Boolean? = false
    // All bits set; each bit maps to a constructor parameter, and a set bit requests that
    // parameter's default. Only bit 6 is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // The result is the key's position in options, or -1 for any key not listed.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room_id", "room_id",
              reader)
        }
        2 -> {
          sender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sender", "sender", reader)
        }
        3 -> {
          receiver = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiver_", "receiver",
              reader)
        }
        4 -> {
          duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration",
              reader)
        }
        5 -> {
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        }
        6 -> {
          audioOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio_only",
              "audio_only", reader)
          // Clear the bit of the defaulted audio_only parameter.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if audio_only was read, -1 and 0xffffffbf leaves exactly 0xffffffbf, so this branch
    // runs; if it wasn't, the mask stays -1 and the else branch runs.
    if (mask0 == 0xffffffbf.toInt()) {
      // Every defaulted parameter was read, so the plain constructor is enough.
      return JsonCallInfos(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          roomId = roomId ?: throw Util.missingProperty("room_id", "room_id", reader),
          sender = sender ?: throw Util.missingProperty("sender", "sender", reader),
          receiver = receiver ?: throw Util.missingProperty("receiver_", "receiver", reader),
          duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          audioOnly = audioOnly as Boolean
      )
    } else {
      // Use the synthetic constructor that fills in defaults from the mask.
      val localConstructor: Constructor<JsonCallInfos> = this.constructorRef
          ?: JsonCallInfos::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              CallStatus::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          roomId ?: throw Util.missingProperty("room_id", "room_id", reader),
          sender ?: throw Util.missingProperty("sender", "sender", reader),
          receiver ?: throw Util.missingProperty("receiver_", "receiver", reader),
          duration ?: throw Util.missingProperty("duration", "duration", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          audioOnly,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: JsonCallInfos?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("room_id")
    stringAdapter.toJson(writer, value_.roomId)
    writer.name("sender")
    // The three numeric fields pass through IntStringWriter with the shared Int delegate, in the
    // order sender, receiver, duration.
    IntStringWriter.write(value_.sender, intAdapter, writer, "receiver")
    IntStringWriter.write(value_.receiver, intAdapter, writer, "duration")
    IntStringWriter.write(value_.duration, intAdapter, writer, "status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("audio_only")
    BooleanWriter.write(value_.audioOnly, booleanAdapter, writer)
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("JsonCallInfos").append(')')
    }
}
