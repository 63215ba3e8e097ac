/*
 * Reads and writes JsonCookiePolicy as a JSON object keyed source, advertising and analytics.
 * fromJson matches each key by its index in options and decodes the value with a shared delegate
 * adapter. mask0 records whether source was seen: if so, the constructor is called directly,
 * otherwise a reflected constructor taking the mask fills in source's default. toJson writes the
 * three names in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JsonCookiePolicyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonCookiePolicy>() {
  /**
   * Order matters, because selectName returns these indices and the when branches in fromJson
   * depend on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("source", "advertising",
      "analytics")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "source")

  /**
   * One Boolean adapter serves both advertising and analytics, and the boxed type keeps null
   * possible.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "advertising")

  /**
   * Looked up on first need and then cached; volatile makes the stored reference visible to other
   * threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<JsonCookiePolicy>? = null

  public override fun fromJson(reader: JsonReader): JsonCookiePolicy {
    var source: String? = null
    var advertising: Boolean? = null
    var analytics: Boolean? = null
    // Each cleared bit marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          source = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> advertising = booleanAdapter.fromJson(reader)
        2 -> analytics = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 0 cleared is -2, so this holds exactly when a source key was present, whatever
    // value it carried.
    if (mask0 == -2) {
      return JsonCookiePolicy(
          source = source,
          advertising = advertising,
          analytics = analytics
      )
    }
    // Missing values fall back to the declared defaults through the synthetic constructor.
    val localConstructor: Constructor<JsonCookiePolicy> = this.constructorRef
        ?: JsonCookiePolicy::class.java.getDeclaredConstructor(String::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // advertising and analytics have no defaults, so when they are absent their null locals are
    // passed as they are.
    return localConstructor.newInstance(source, advertising, analytics, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: JsonCookiePolicy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("advertising")
    booleanAdapter.toJson(writer, value_.advertising)
    writer.name("analytics")
    booleanAdapter.toJson(writer, value_.analytics)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length of the built text: 21 + 16 + 1.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("JsonCookiePolicy").append(')') }
}
