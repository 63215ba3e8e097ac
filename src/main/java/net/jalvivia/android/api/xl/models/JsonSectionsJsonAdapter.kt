/*
 * Reads and writes the popular, ongoing and upcoming block lists with one shared list adapter.
 * fromJson clears a bit in mask0 for each list it reads. If all three arrived, it calls the plain
 * constructor. Otherwise it passes the mask to the cached synthetic constructor, which puts empty
 * lists in place of the missing ones. toJson always writes all three keys in a fixed order.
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

public class JsonSectionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonSections>() {
  private val options: JsonReader.Options = JsonReader.Options.of("popular", "ongoing", "upcoming")

  /**
   * All three fields share this single adapter because they have the same List<JsonBlock> type.
   */
  private val listOfBlockAdapter: JsonAdapter<List<JsonBlock>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JsonBlock::class.java), emptySet(),
      "popular")

  @Volatile
  private var constructorRef: Constructor<JsonSections>? = null

  public override fun fromJson(reader: JsonReader): JsonSections {
    var popular: List<JsonBlock>? = null
    var ongoing: List<JsonBlock>? = null
    var upcoming: List<JsonBlock>? = null
    // Bits 1, 2 and 4 stand for popular, ongoing and upcoming. A set bit means that list was not
    // read and needs its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws instead of falling back to the empty default. Only an absent
          // key gets the default.
          popular = listOfBlockAdapter.fromJson(reader) ?: throw unexpectedNull("popular",
              "popular", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          ongoing = listOfBlockAdapter.fromJson(reader) ?: throw unexpectedNull("ongoing",
              "ongoing", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          upcoming = listOfBlockAdapter.fromJson(reader) ?: throw unexpectedNull("upcoming",
              "upcoming", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three properties present: no defaults needed.
    if (mask0 == 7.inv()) {
      // Each cleared bit shows that its variable was assigned a non-null list, so these casts
      // hold. For example, -1 and ~1 and ~2 and ~4 gives -8, which equals 7.inv().
      return JsonSections(
          popular = popular as List<JsonBlock>,
          ongoing = ongoing as List<JsonBlock>,
          upcoming = upcoming as List<JsonBlock>,
      )
    } else {
      // The synthetic default constructor fills in defaults for the properties still flagged in the mask.
      val localConstructor: Constructor<JsonSections> = this.constructorRef ?:
          JsonSections::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // If only popular arrived, mask0 is -2, so bits 2 and 4 stay set and ongoing and upcoming
      // become empty lists. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          popular,
          ongoing,
          upcoming,
          mask0,
          null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: JsonSections?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("popular")
    listOfBlockAdapter.toJson(writer, value_.popular)
    writer.name("ongoing")
    listOfBlockAdapter.toJson(writer, value_.ongoing)
    writer.name("upcoming")
    listOfBlockAdapter.toJson(writer, value_.upcoming)
    writer.endObject()
  }

  /**
   * The capacity is 21 + 12 + 1 characters, which makes 34.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("JsonSections").append(')') }
}
