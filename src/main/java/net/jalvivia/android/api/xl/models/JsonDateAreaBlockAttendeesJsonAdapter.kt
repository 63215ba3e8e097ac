/*
 * Converts JsonDateAreaBlockAttendees to and from a JSON object keyed "count" and "list". fromJson
 * clears one mask bit for each key it reads. If both keys were read, it calls the primary
 * constructor. Otherwise it hands the values and the mask to Kotlin's synthetic defaults
 * constructor, which it finds by reflection once and caches in constructorRef. toJson always
 * writes both keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
public class JsonDateAreaBlockAttendeesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonDateAreaBlockAttendees>() {
  /**
   * The order here sets what selectName returns: 0 for "count", 1 for "list" and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val listAdapter: JsonAdapter<List<JsonDateAreaAttendee>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      JsonDateAreaAttendee::class.java), emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<JsonDateAreaBlockAttendees>? = null

  public override fun fromJson(reader: JsonReader): JsonDateAreaBlockAttendees {
    // This value is ignored when "count" is absent, because the still-set mask bit makes the
    // constructor apply its default.
    var count: Int? = 0
    var list: List<JsonDateAreaAttendee>? = null
    // Each cleared bit marks a property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          count = intAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          list = listAdapter.fromJson(reader) ?: throw unexpectedNull("list", "list", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared (binary ...11111100), which means both keys were present.
    if (mask0 == -4) {
      // Both properties were present, so no defaults are needed.
      return JsonDateAreaBlockAttendees(
          count = count as Int,
          list = list as List<JsonDateAreaAttendee>
      )
    }
    val localConstructor: Constructor<JsonDateAreaBlockAttendees> = this.constructorRef
        ?: JsonDateAreaBlockAttendees::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Example: JSON {"count":3} leaves mask0 at -2 with bit 1 still set, so list arrives null and
    // the constructor substitutes listOf().
    return localConstructor.newInstance(count, list, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: JsonDateAreaBlockAttendees?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("list")
    listAdapter.toJson(writer, value.list)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(JsonDateAreaBlockAttendees)"
}
