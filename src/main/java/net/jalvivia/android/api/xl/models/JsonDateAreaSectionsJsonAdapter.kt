/*
 * Reads and writes the live_rooms and blind2date sections of an object with Moshi, passing each
 * value to its own block adapter. fromJson first collects the fields into locals and tracks in
 * mask0 which defaulted property was seen. After the object is closed, it builds the result in one
 * of two ways: the plain constructor when blind2date arrived, or the cached synthetic default
 * constructor when it did not. toJson always writes both names.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class JsonDateAreaSectionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonDateAreaSections>() {
  /**
   * The order of names sets the selectName result: 0 is live_rooms, 1 is blind2date, and -1 is any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("live_rooms", "blind2date")

  private val liveRoomsBlockAdapter: JsonAdapter<JsonDateAreaLiveRoomsBlock> =
      moshi.adapter(JsonDateAreaLiveRoomsBlock::class.java, emptySet(), "live_rooms")

  private val evvaNixBlockAdapter: JsonAdapter<JsonDateAreaEvvaNixBlock> =
      moshi.adapter(JsonDateAreaEvvaNixBlock::class.java, emptySet(), "blind2date")

  /**
   * This holds the reflective constructor after the first lookup. Two threads may both look it up
   * at the same time, but they find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<JsonDateAreaSections>? = null

  public override fun fromJson(reader: JsonReader): JsonDateAreaSections {
    var liveRooms: JsonDateAreaLiveRoomsBlock? = null
    var evvaNix: JsonDateAreaEvvaNixBlock? = null
    // Every bit starts set, and -1 means every property still needs its default. Only bit 1 (value
    // 2), for blind2date, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for live_rooms throws here. A missing key is caught only after
        // endObject.
        0 -> liveRooms = liveRoomsBlockAdapter.fromJson(reader) ?: throw
            unexpectedNull("live_rooms", "live_rooms", reader)
        1 -> {
          evvaNix = evvaNixBlockAdapter.fromJson(reader)
          // Clear the bit of blind2date: it was present, so its default is not used.
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When blind2date is present, mask0 goes from -1 to -1 and ~2, which is -3, the same as
    // 2.inv(). That case takes the direct constructor. When it is absent, mask0 stays -1.
    if (mask0 == 2.inv()) {
      return JsonDateAreaSections(
          live_rooms = liveRooms ?: throw missingProperty("live_rooms", "live_rooms", reader),
          blind2date = evvaNix,
      )
    } else {
      // The synthetic default constructor fills in defaults for the properties still flagged in the mask.
      val localConstructor: Constructor<JsonDateAreaSections> = this.constructorRef ?:
          JsonDateAreaSections::class.java.getDeclaredConstructor(JsonDateAreaLiveRoomsBlock::class.java,
          JsonDateAreaEvvaNixBlock::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          liveRooms ?: throw missingProperty("live_rooms", "live_rooms", reader),
          evvaNix,
          mask0,
          null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: JsonDateAreaSections?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("live_rooms")
    liveRoomsBlockAdapter.toJson(writer, value_.live_rooms)
    writer.name("blind2date")
    evvaNixBlockAdapter.toJson(writer, value_.blind2date)
    writer.endObject()
  }

  /**
   * The capacity matches the output: 21 characters for "GeneratedJsonAdapter(", 20 for the class
   * name and 1 for ")" make 42.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("JsonDateAreaSections").append(')') }
}
