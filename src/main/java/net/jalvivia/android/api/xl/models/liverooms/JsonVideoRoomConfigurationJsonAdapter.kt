/*
 * Converts JsonVideoRoomConfiguration to and from a JSON object whose snake_case keys are listed
 * in options. fromJson reads the keys in any order into local nullable variables and records in a
 * bitmask which of the two defaulted properties appeared. It then builds the object either with
 * the primary constructor or with Kotlin's synthetic default-argument constructor, which it finds
 * by reflection. A required string that is absent or explicitly null raises an error naming both
 * the Kotlin property and the JSON key. toJson writes all five keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class JsonVideoRoomConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonVideoRoomConfiguration>() {
  /**
   * Each name's position here is its case label in fromJson, so reordering or inserting a name
   * must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("provider_user_token",
      "provider_room_id", "public_room_title", "room_type", "configuration")

  /**
   * One String adapter serves all three required string fields, and each caller turns a null it
   * returns into an error instead of accepting it.
   */
  private val providerUserTokenAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "providerUserToken")

  /**
   * Same String type as above but declared nullable, so a JSON null for room_type is stored as
   * null instead of raising.
   */
  private val roomTypeAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "roomType")

  private val configurationAdapter: JsonAdapter<RoomConfiguration?> =
      moshi.adapter(RoomConfiguration::class.java, emptySet(), "configuration")

  /**
   * Looked up on the first parse that needs defaults and reused afterwards; Volatile makes a value
   * cached by one thread visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<JsonVideoRoomConfiguration>? = null

  override fun fromJson(reader: JsonReader): JsonVideoRoomConfiguration {
    var providerUserToken: String? = null
    var providerRoomId: String? = null
    var publicRoomTitle: String? = null
    var roomType: String? = null
    var configuration: RoomConfiguration? = null
    // All bits start set, which marks every defaultable parameter as using its default. Bit 3
    // (room_type, the fourth parameter) and bit 4 (configuration, the fifth) are cleared when
    // their keys are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, since each case simply reassigns its
      // variable.
      when (reader.selectName(options)) {
        0 -> {
          // A key present with a JSON null fails here at once, while a key that never appears is
          // only caught after the loop by missingProperty.
          providerUserToken = providerUserTokenAdapter.fromJson(reader) ?:
              throw unexpectedNull("providerUserToken", "provider_user_token", reader)
        }
        1 -> {
          providerRoomId = providerUserTokenAdapter.fromJson(reader) ?:
              throw unexpectedNull("providerRoomId", "provider_room_id", reader)
        }
        2 -> {
          publicRoomTitle = providerUserTokenAdapter.fromJson(reader) ?:
              throw unexpectedNull("publicRoomTitle", "public_room_title", reader)
        }
        3 -> {
          roomType = roomTypeAdapter.fromJson(reader)
          // Clears bit 3 (0x8) even when the value read is null, so an explicit null is passed on
          // rather than replaced by the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          configuration = configurationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Keys not in options are consumed and ignored so that the loop can advance past extra
          // fields.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both optional properties were present, so the primary constructor can be used directly.
    if (mask0 == 0xffffffe7.toInt()) {
      return JsonVideoRoomConfiguration(
          providerUserToken = providerUserToken ?:
              throw missingProperty("providerUserToken", "provider_user_token", reader),
          providerRoomId = providerRoomId ?: throw missingProperty("providerRoomId",
          "provider_room_id", reader),
          publicRoomTitle = publicRoomTitle ?:
              throw missingProperty("publicRoomTitle", "public_room_title", reader),
          roomType = roomType,
          configuration = configuration
      )
    } else {
      // For example, if only room_type is present, mask0 is 0xffffffef and bit 4 stays set, so the
      // synthetic constructor substitutes configuration's default of null. The lookup signature
      // must match that constructor: the five property types, then the Int mask, then the marker
      // type.
      @Suppress("UNCHECKED_CAST")
      val localConstructor:
          Constructor<JsonVideoRoomConfiguration> = this.constructorRef ?:
              JsonVideoRoomConfiguration::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              RoomConfiguration::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, and the trailing null fills the marker
      // slot.
      return localConstructor.newInstance(
          providerUserToken ?:
              throw missingProperty("providerUserToken", "provider_user_token", reader),
          providerRoomId ?: throw missingProperty("providerRoomId", "provider_room_id", reader),
          publicRoomTitle ?:
              throw missingProperty("publicRoomTitle", "public_room_title", reader),
          roomType,
          configuration,
          mask0,
          null
      )
    }
  }

  /**
   * Whether a null room_type or configuration is written as JSON null or dropped depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: JsonVideoRoomConfiguration?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("provider_user_token")
    providerUserTokenAdapter.toJson(writer, value.providerUserToken)
    writer.name("provider_room_id")
    providerUserTokenAdapter.toJson(writer, value.providerRoomId)
    writer.name("public_room_title")
    providerUserTokenAdapter.toJson(writer, value.publicRoomTitle)
    writer.name("room_type")
    roomTypeAdapter.toJson(writer, value.roomType)
    writer.name("configuration")
    configurationAdapter.toJson(writer, value.configuration)
    writer.endObject()
  }

  /**
   * 48 is only the builder's initial capacity; the resulting text is fixed.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("JsonVideoRoomConfiguration").append(')') }
}
