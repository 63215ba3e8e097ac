/*
 * Hand-written Moshi adapter that reads and writes JsonContactInformation. fromJson tracks in a
 * bit mask whether the single key was seen. When it was seen, it calls the constructor directly.
 * When it was not, it uses Kotlin's synthetic defaults constructor, found once by reflection and
 * cached in constructorRef. toJson always writes the key through the nested adapter.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonContactInformationJsonAdapter(moshi: Moshi) : JsonAdapter<JsonContactInformation>() {
  /**
   * Index 0 from selectName matches this key; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contact_information")

  private val nullableJsonRegistrationContactInformationAdapter:
      JsonAdapter<JsonRegistrationContactInformation?> =
      moshi.adapter<JsonRegistrationContactInformation?>(JsonRegistrationContactInformation::class.java,
      emptySet(), "contact_information")

  @Volatile
  private var constructorRef:
      Constructor<JsonContactInformation>? = null

  public override fun fromJson(reader: JsonReader): JsonContactInformation {
    var contactInformation: JsonRegistrationContactInformation? = null
    // Starts with every bit set, so every default-capable parameter is marked "use default" until
    // its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // contact_information
          contactInformation = nullableJsonRegistrationContactInformationAdapter.fromJson(reader)
          // Clears bit 0, so after reading the key the mask becomes 0xfffffffe (-2).
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned for the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means the only defaulted parameter was supplied, so no default needs applying.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return JsonContactInformation(
          contact_information = contactInformation
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    var localConstructor: Constructor<JsonContactInformation>? = this.constructorRef
    // Reflection runs only while the cache is empty; later parses with the key missing reuse the
    // stored constructor.
    if (localConstructor == null) {
      localConstructor =
          JsonContactInformation::class.java.getDeclaredConstructor(JsonRegistrationContactInformation::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // For input {}, mask0 stays -1, bit 0 is set, and the constructor fills contact_information
    // with its default null; the third argument fills the marker slot and is passed as null.
    return localConstructor.newInstance(
        contactInformation,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JsonContactInformation?) {
    if (value_ == null) {
      // A null top-level value is rejected here rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contact_information")
    nullableJsonRegistrationContactInformationAdapter.toJson(writer, value_.contact_information)
    writer.endObject()
  }

  public override fun toString(): String {
    return "GeneratedJsonAdapter(JsonContactInformation)"
  }
}
