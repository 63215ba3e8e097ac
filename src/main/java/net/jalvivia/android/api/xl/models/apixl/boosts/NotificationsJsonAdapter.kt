/*
 * Converts Notifications to and from a JSON object with the single key "total", read and written
 * through Moshi's Long adapter. fromJson rejects an explicit JSON null for total and records in a
 * bitmask whether the key appeared. When the key is absent it falls back to Kotlin's
 * default-argument constructor, which is looked up once and cached.
 */
package net.jalvivia.android.api.xl.models.apixl.boosts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NotificationsJsonAdapter(moshi: Moshi) : JsonAdapter<Notifications>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total")

  private val totalAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "total")

  @Volatile
  private var constructorRef: Constructor<Notifications>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Notifications").append(')')
    }

  override fun fromJson(reader: JsonReader): Notifications {
    // The 0L start is only a placeholder; when total is absent, the mask makes the constructor
    // apply the class default of 0L.
    var total: Long? = 0L
    var mask0 = -1
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws through Util.unexpectedNull instead of storing null in the
          // non-null Long property.
          total = totalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
              reader)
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
      Notifications(
          total = total as Long
      )
    } else {
      val localConstructor: Constructor<Notifications> = this.constructorRef ?:
          Notifications::class.java.getDeclaredConstructor(Long::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          total,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Notifications?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    totalAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
