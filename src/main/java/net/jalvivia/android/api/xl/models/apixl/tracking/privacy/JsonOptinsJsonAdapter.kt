/*
 * Converts JsonOptins to and from a JSON object with snake_case keys, using the same scheme as the
 * cookie policy adapter. Known keys are read into locals while bits of mask are cleared. The
 * object is then built directly or through the cached defaults constructor. The cookie_policy
 * value goes through whatever adapter moshi supplies for JsonCookiePolicy, so nested reading and
 * writing follow that type's rules. toJson writes all four keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.tracking.privacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonOptinsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonOptins>() {
  private val options: JsonReader.Options = JsonReader.Options.of("app_version", "os_version",
      "cookie_policy", "android_aaid_present")

  /**
   * Shared by app_version and os_version.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "app_version")

  private val cookiePolicyAdapter: JsonAdapter<JsonCookiePolicy?> =
      moshi.adapter(JsonCookiePolicy::class.java, emptySet(), "cookie_policy")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "android_aaid_present")

  @Volatile
  private var constructorRef: Constructor<JsonOptins>? = null

  override fun fromJson(reader: JsonReader): JsonOptins {
    // Each cleared bit marks a property that was present in the JSON
    var mask = -1
    var appVersion: String? = null
    var osVersion: String? = null
    var cookiePolicy: JsonCookiePolicy? = null
    var androidAaidPresent: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order of names in options, so reordering one without the other
      // mixes up fields.
      when (reader.selectName(options)) {
        0 -> {
          appVersion = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          osVersion = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          cookiePolicy = cookiePolicyAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          androidAaidPresent = booleanAdapter.fromJson(reader)
          // Bit 8 marks android_aaid_present. A fifth property would need bit 16 and a new
          // all-present value in place of -16.
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with bits 1, 2, 4 and 8 cleared (...11110000). Every key appeared, so the primary
    // constructor is used without reflection.
    if (mask == -16) {
      return JsonOptins(
          appVersion = appVersion,
          osVersion = osVersion,
          cookiePolicy = cookiePolicy,
          androidAaidPresent = androidAaidPresent
      )
    }
    // Missing properties get their defaults through the synthetic defaults constructor
    val localConstructor: Constructor<JsonOptins> = this.constructorRef
        ?: JsonOptins::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            JsonCookiePolicy::class.java, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // For example, input with only cookie_policy leaves mask at -5 (only bit 4 cleared), so the
    // other three properties take their defaults.
    return localConstructor.newInstance(appVersion, osVersion, cookiePolicy, androidAaidPresent,
        mask, null)
  }

  override fun toJson(writer: JsonWriter, value: JsonOptins?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The nested policy is written as a sub-object by its own adapter, between this object's begin
    // and end.
    writer.beginObject()
    writer.name("app_version")
    stringAdapter.toJson(writer, value.appVersion)
    writer.name("os_version")
    stringAdapter.toJson(writer, value.osVersion)
    writer.name("cookie_policy")
    cookiePolicyAdapter.toJson(writer, value.cookiePolicy)
    writer.name("android_aaid_present")
    booleanAdapter.toJson(writer, value.androidAaidPresent)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("JsonOptins").append(')')
    }
}
