/*
 * Converts JsonSubscription to and from JSON objects keyed "pass" and "options", handing each
 * value to the Moshi adapter for its type. fromJson records which keys appeared in a bit mask and
 * picks a constructor from it. toJson always writes both keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonSubscriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonSubscription>() {
  /**
   * The order here must match the selectName branches: 0 is "pass" and 1 is "options".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pass", "options")

  private val passAdapter: JsonAdapter<JsonPass?> = moshi.adapter(JsonPass::class.java, emptySet(),
      "pass")

  private val optionsAdapter: JsonAdapter<List<JsonOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JsonOption::class.java),
      emptySet(), "options")

  /**
   * Caches the reflective default-arguments constructor after its first lookup; volatile so other
   * threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<JsonSubscription>? = null

  override fun toString(): String = "GeneratedJsonAdapter(JsonSubscription)"

  override fun fromJson(reader: JsonReader): JsonSubscription {
    var pass: JsonPass? = null
    var options: List<JsonOption>? = null
    // Starts with every bit set, and each key read clears its bit. A bit left set tells the
    // default-arguments constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          pass = passAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          options = optionsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys are seen, the mask is 0xfffffffc and the plain constructor runs. If only
    // "pass" arrives, the mask is 0xfffffffe, so options falls back to its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      JsonSubscription(
        pass = pass,
        options = options
      )
    } else {
      val localConstructor = constructorRef ?:
          JsonSubscription::class.java.getDeclaredConstructor(JsonPass::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      localConstructor.newInstance(
          pass,
          options,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: JsonSubscription?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pass")
    passAdapter.toJson(writer, value.pass)
    writer.name("options")
    optionsAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
