/*
 * Converts JsonCookiePolicy to and from a JSON object with keys source, advertising and analytics.
 * fromJson stores each known value in a local and clears one bit of mask per key it sees. When
 * every key appeared, it builds the object directly. Otherwise it goes through the Kotlin defaults
 * constructor, cached in constructorRef. toJson writes all three keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.tracking.privacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonCookiePolicyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonCookiePolicy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("source", "advertising",
      "analytics")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "source")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "advertising")

  @Volatile
  private var constructorRef: Constructor<JsonCookiePolicy>? = null

  override fun fromJson(reader: JsonReader): JsonCookiePolicy {
    // Each cleared bit marks a property that was present in the JSON
    var mask = -1
    var source: String? = null
    var advertising: Boolean? = null
    var analytics: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position in options, so 0, 1 and 2 must stay in the same order as
      // the names there. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          source = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          advertising = booleanAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          analytics = booleanAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 1, 2 and 4 cleared (binary ...11111000). It means all three keys were
    // read, even if some held JSON null.
    if (mask == -8) {
      return JsonCookiePolicy(
          source = source,
          advertising = advertising,
          analytics = analytics
      )
    }
    // Missing properties get their defaults through the synthetic defaults constructor
    val localConstructor: Constructor<JsonCookiePolicy> = this.constructorRef
        ?: JsonCookiePolicy::class.java.getDeclaredConstructor(String::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The constructor treats each bit that is still set as "use the default". For input with only
    // source, mask is -2, so advertising and analytics take their declared defaults. The trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(source, advertising, analytics, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: JsonCookiePolicy?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties still go through their adapters. Whether their names are kept then depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("source")
    stringAdapter.toJson(writer, value.source)
    writer.name("advertising")
    booleanAdapter.toJson(writer, value.advertising)
    writer.name("analytics")
    booleanAdapter.toJson(writer, value.analytics)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("JsonCookiePolicy").append(')')
    }
}
