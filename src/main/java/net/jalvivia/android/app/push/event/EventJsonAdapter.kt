/*
 * Converts Event to and from JSON objects with Moshi. Reading matches each name against a fixed
 * option list, keeps the value in a local and clears one mask bit per field seen. The mask then
 * picks either the plain constructor or the Kotlin defaults constructor, which is found once by
 * reflection and cached. Writing emits all seven names in a fixed order, and the nested infos
 * object goes through Moshi's adapter for NotificationEventInfo.
 */
package net.jalvivia.android.app.push.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON Adapter for [Event].
 */
public class EventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Event>() {
  /**
   * The order of these names sets the indexes selectName returns, so it must match the when
   * branches below and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "date", "type",
      "codeOp", "infos", "dateExpSO", "codeAlea")

  /**
   * This one String adapter serves all six string fields, for reading and for writing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "from")

  private val notificationEventInfoAdapter: JsonAdapter<NotificationEventInfo?> =
      moshi.adapter(NotificationEventInfo::class.java, emptySet(), "infos")

  /**
   * The constructor is stored after the first reflective lookup. If two threads race, each looks
   * it up and stores an equal constructor, so no lock is needed.
   */
  @Volatile
  private var constructorRef: Constructor<Event>? = null

  /**
   * A name that appears twice overwrites the earlier value, and its bit is cleared again with no
   * further effect.
   */
  override fun fromJson(reader: JsonReader): Event {
    var from: String? = null
    var date: String? = null
    var type: String? = null
    var codeOp: String? = null
    var infos: NotificationEventInfo? = null
    var dateExpSO: String? = null
    var codeAlea: String? = null
    // Each bit still set marks a parameter that was absent and takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          from = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          date = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          codeOp = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          infos = notificationEventInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          dateExpSO = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          codeAlea = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seven fields clear bits 0 to 6, which leaves 0xffffff80 only when every name was present. If
    // only from and type were read, mask0 is 0xfffffffa, so the defaults constructor runs and bits
    // 1 and 3 to 6 give the other five their null defaults.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters were read, invoke the constructor directly.
      return Event(
          from = from,
          date = date,
          type = type,
          codeOp = codeOp,
          infos = infos,
          dateExpSO = dateExpSO,
          codeAlea = codeAlea
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<Event> = this.constructorRef
          ?: Event::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, NotificationEventInfo::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // After the seven properties, the defaults constructor takes the mask and a null marker as
      // its two trailing arguments.
      return localConstructor.newInstance(
          from,
          date,
          type,
          codeOp,
          infos,
          dateExpSO,
          codeAlea,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null Event is rejected. Every property is passed to the writer, null or not, and the writer
   * decides whether null-valued names appear.
   */
  override fun toJson(writer: JsonWriter, value: Event?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    stringAdapter.toJson(writer, value.from)
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("codeOp")
    stringAdapter.toJson(writer, value.codeOp)
    writer.name("infos")
    notificationEventInfoAdapter.toJson(writer, value.infos)
    writer.name("dateExpSO")
    stringAdapter.toJson(writer, value.dateExpSO)
    writer.name("codeAlea")
    stringAdapter.toJson(writer, value.codeAlea)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Event").append(')')
    }
}
