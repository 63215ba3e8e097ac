/*
 * Converts an attendee to and from JSON, where url may be absent or null and gender is required
 * and non-null. fromJson records in a bitmask whether url was seen. When url was seen, it calls
 * the constructor directly. Otherwise it builds the object through the defaults-aware constructor,
 * which it finds by reflection once and caches in constructorRef. toJson always writes both keys,
 * and url may be written as null.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonDateAreaAttendeeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonDateAreaAttendee>() {

  private val options: JsonReader.Options = JsonReader.Options.of("url", "gender")

  /**
   * This adapter is nullable, so a JSON null for url is accepted and kept as null.
   */
  private val urlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "url")

  private val genderAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "gender")

  @Volatile
  private var constructorRef: Constructor<JsonDateAreaAttendee>? = null

  override fun fromJson(reader: JsonReader): JsonDateAreaAttendee {
    reader.beginObject()
    var url: String? = null
    var gender: String? = null
    // Bit 0 stands for url. A set bit means the constructor should apply url's default, and -1
    // starts with every bit set.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = urlAdapter.fromJson(reader)
          // Clearing bit 0 marks url as supplied, even when its value was null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
              "gender", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"url":null,"gender":"f"} leaves mask0 at 0xfffffffe and takes this direct
    // path, while {"gender":"f"} leaves mask0 at -1 and goes to the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return JsonDateAreaAttendee(
          url = url,
          gender = gender ?: throw Util.missingProperty("gender", "gender", reader)
      )
    } else {
      // The constructor taking (String, String, int, marker) is the one that takes the default
      // mask. Its lookup only happens when constructorRef is still null.
      val localConstructor: Constructor<JsonDateAreaAttendee> = constructorRef ?:
          JsonDateAreaAttendee::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // mask0 still has bit 0 set, so url falls back to its declared default of null. The trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          url,
          gender ?: throw Util.missingProperty("gender", "gender", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsonDateAreaAttendee?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.name("gender")
    genderAdapter.toJson(writer, value_.gender)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(JsonDateAreaAttendee)"
}
