/*
 * Reads and writes JsonCall objects as JSON through Moshi. The structure matches the call-info
 * adapter: keys go through the options table, per-type delegates read the values, and explicit
 * nulls or missing required keys throw. Because audio_only is the only optional key, the result
 * comes from the plain constructor when that key was read and from the cached reflective
 * default-argument constructor otherwise. toJson writes the four strings and then the flag.
 */
package net.jalvivia.android.api.xl.models.videocall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import app.preferences.options.BooleanWriter

public class JsonCallJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonCall>() {
  /**
   * selectName returns each name's index in this list, so audio_only is 4 and the when branches
   * must match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "room_id", "token", "api_key",
      "audio_only")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "audio_only")

  /**
   * Filled on the first fromJson call that lacks audio_only, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<JsonCall>? = null

  public override fun fromJson(reader: JsonReader): JsonCall {
    var id: String? = null
    var roomId: String? = null
    var token: String? = null
    var apiKey: String? = null
    // The false is a placeholder; when the key is absent, the set mask bit makes the constructor
    // ignore it.
    var audioOnly: Boolean? = false
    // Bit 4 stands for audio_only, the fifth constructor parameter, and it is the only bit ever
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room_id", "room_id",
              reader)
        }
        2 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        }
        3 -> {
          apiKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("api_key", "api_key",
              reader)
        }
        4 -> {
          audioOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio_only",
              "audio_only", reader)
          // Clear the bit of the defaulted audio_only parameter.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: after audio_only is read, -1 and 0xffffffef equals 0xffffffef, so the plain
    // constructor is used; with no audio_only key the mask stays -1.
    if (mask0 == 0xffffffef.toInt()) {
      // Every defaulted parameter was read, so the plain constructor is enough.
      return JsonCall(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          roomId = roomId ?: throw Util.missingProperty("room_id", "room_id", reader),
          token = token ?: throw Util.missingProperty("token", "token", reader),
          apiKey = apiKey ?: throw Util.missingProperty("api_key", "api_key", reader),
          audioOnly = audioOnly as Boolean
      )
    } else {
      // Use the synthetic constructor that fills in defaults from the mask.
      val localConstructor: Constructor<JsonCall> = this.constructorRef
          ?: JsonCall::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The four strings come in declared order, then the flag, the mask and null for the marker
      // parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          roomId ?: throw Util.missingProperty("room_id", "room_id", reader),
          token ?: throw Util.missingProperty("token", "token", reader),
          apiKey ?: throw Util.missingProperty("api_key", "api_key", reader),
          audioOnly,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: JsonCall?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("room_id")
    stringAdapter.toJson(writer, value_.roomId)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("api_key")
    stringAdapter.toJson(writer, value_.apiKey)
    writer.name("audio_only")
    // The flag is handed to BooleanWriter together with the Boolean delegate.
    BooleanWriter.write(value_.audioOnly, booleanAdapter, writer)
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("JsonCall").append(')')
    }
}
