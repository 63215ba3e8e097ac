/*
 * Converts JsonPicture to and from a JSON object with Moshi. Strings, booleans and the nested
 * links object go through three adapters fetched once at construction. fromJson reads keys in any
 * order, clears one mask bit per key seen, then builds the object directly or through a cached
 * reflective constructor that applies defaults for missing keys. toJson always writes all six
 * keys.
 */
package net.jalvivia.android.api.xl.models.apixl.pictures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonPictureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonPicture>() {
  /**
   * Positions 0 to 5 match the when branches and bits 1 to 32 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "is_valid",
      "creation_date", "links", "is_main")

  /**
   * Shared by id, type and creation_date.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Its fromJson can still return null for a JSON null, which fromJson below turns into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isValid")

  /**
   * Nested links objects are parsed by whatever adapter Moshi holds for JsonLinks.
   */
  private val linksAdapter: JsonAdapter<JsonLinks?> = moshi.adapter(JsonLinks::class.java,
      emptySet(), "links")

  /**
   * Same lazily filled volatile cache as the one in the links adapter.
   */
  @Volatile
  private var constructorRef: Constructor<JsonPicture>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("JsonPicture").append(')') }

  override fun fromJson(reader: JsonReader): JsonPicture {
    reader.beginObject()
    // Starts with every bit set; a cleared bit means that key was read.
    var mask = -1
    var id: String? = null
    var type: String? = null
    var isValid: Boolean = false
    var creationDate: String? = null
    var links: JsonLinks? = null
    var isMain: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
          id = stringAdapter.fromJson(reader)
          mask = mask and (1.inv())
      }
      1 -> {
          type = stringAdapter.fromJson(reader)
          mask = mask and (2.inv())
      }
      2 -> {
          // A JSON null here throws rather than leaving false. An absent key keeps bit 4 set and
          // gets the default instead.
          isValid = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isValid", "is_valid", reader)
          mask = mask and (4.inv())
      }
      3 -> {
          creationDate = stringAdapter.fromJson(reader)
          mask = mask and (8.inv())
      }
      4 -> {
          links = linksAdapter.fromJson(reader)
          mask = mask and (16.inv())
      }
      5 -> {
          isMain = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isMain", "is_main", reader)
          mask = mask and (32.inv())
      }
      -1 -> {
          // An unmatched name stays unread after selectName, so skip it first, then its value.
          reader.skipName()
          reader.skipValue()
      }
      }
    }
    reader.endObject()
    // -64 is -1 with bits 1 through 32 cleared, so all six keys were read. Missing only is_main
    // gives -1 & ~31 = -32, and the reflective constructor then supplies false.
    if (mask == -64) {
      @Suppress("UNCHECKED_CAST")
      return JsonPicture(
          id = id,
          type = type,
          isValid = isValid,
          creationDate = creationDate,
          links = links,
          isMain = isMain
      )
    } else {
      // Parameter types must follow the declared property order with primitive booleans, then the
      // int mask and the marker class, or the lookup fails.
      val localConstructor: Constructor<JsonPicture> = this.constructorRef ?:
          JsonPicture::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, JsonLinks::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Values for absent keys are still passed but ignored wherever their mask bit is set.
      return localConstructor.newInstance(id, type, isValid, creationDate, links, isMain, mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsonPicture?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, whichever ones were in the input.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("is_valid")
    booleanAdapter.toJson(writer, value_.isValid)
    writer.name("creation_date")
    stringAdapter.toJson(writer, value_.creationDate)
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.name("is_main")
    booleanAdapter.toJson(writer, value_.isMain)
    writer.endObject()
  }
}
