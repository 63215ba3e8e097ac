/*
 * Converts PaymentInputEntity to and from a JSON object, handing each property to a String,
 * Boolean or nullable Boolean adapter. fromJson reads values into local nullable variables and
 * records in a bit mask which defaulted properties appeared. It then builds the entity through the
 * primary constructor, or through a reflective defaults constructor cached in constructorRef when
 * any default is needed. toJson writes all eight properties in a fixed order.
 */
package net.jalvivia.android.api.xl.models.payment

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentInputEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentInputEntity>() {
  /**
   * selectName returns an index into this list, so the when branches 0 to 7 must keep the same
   * order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productName", "successUrl",
      "cancelUrl", "actionCode", "googleBillingAvailable", "cookie_policy_advertising",
      "cookie_policy_analytics", "cookie_policy_source")

  /**
   * Shared by the four required String properties and cookie_policy_source; the callers reject
   * JSON null, not this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "googleBillingAvailable")

  /**
   * javaObjectType requests the boxed Boolean, so JSON null can be carried for the two optional
   * cookie flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "cookie_policy_advertising")

  @Volatile
  private var constructorRef: Constructor<PaymentInputEntity>? = null

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PaymentInputEntity").append(')') }

  /**
   * A JSON null for a non-null property throws via Util.unexpectedNull, a required key that never
   * appears throws via Util.missingProperty, and a repeated key overwrites its earlier value.
   */
  public override fun fromJson(reader: JsonReader): PaymentInputEntity {
    var productName: String? = null
    var successUrl: String? = null
    var cancelUrl: String? = null
    var actionCode: String? = null
    var googleBillingAvailable: Boolean? = null
    var cookie_policy_advertising: Boolean? = null
    var cookie_policy_analytics: Boolean? = null
    var cookie_policy_source: String? = null
    // Each cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName",
            "productName", reader)
        1 -> successUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successUrl",
            "successUrl", reader)
        2 -> cancelUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelUrl",
            "cancelUrl", reader)
        3 -> actionCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionCode",
            "actionCode", reader)
        4 -> googleBillingAvailable = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("googleBillingAvailable", "googleBillingAvailable", reader)
        5 -> {
          cookie_policy_advertising = nullableBooleanAdapter.fromJson(reader)
          // Bits 0x20, 0x40 and 0x80 stand for the three defaulted parameters in declaration
          // order; an explicit JSON null still clears its bit, so that null is kept rather than
          // defaulted.
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          cookie_policy_analytics = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          cookie_policy_source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "cookie_policy_source", "cookie_policy_source", reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the reader lands on the next property.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Matches only when bits 5 to 7 are all cleared, which also guarantees cookie_policy_source
    // was set non-null before the cast below. Example: if only cookie_policy_source is absent, the
    // mask is -1 with only 0x20 and 0x40 cleared, so the else branch runs.
    if (mask0 == 0xE0.inv()) {
      // All defaulted properties were read, so the primary constructor can be used directly.
      return PaymentInputEntity(
          productName = productName ?: throw Util.missingProperty("productName", "productName", reader),
          successUrl = successUrl ?: throw Util.missingProperty("successUrl", "successUrl", reader),
          cancelUrl = cancelUrl ?: throw Util.missingProperty("cancelUrl", "cancelUrl", reader),
          actionCode = actionCode ?: throw Util.missingProperty("actionCode", "actionCode", reader),
          googleBillingAvailable = googleBillingAvailable ?:
              throw Util.missingProperty("googleBillingAvailable", "googleBillingAvailable", reader),
          cookie_policy_advertising = cookie_policy_advertising,
          cookie_policy_analytics = cookie_policy_analytics,
          cookie_policy_source = cookie_policy_source as String
      )
    } else {
      // Some defaulted properties were missing: use the synthetic defaults constructor.
      val localConstructor: Constructor<PaymentInputEntity> = this.constructorRef
          ?: PaymentInputEntity::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // After the eight values come mask0 and a marker; each parameter whose bit is still set
      // takes its declared default, so the null passed for an absent property is ignored.
      return localConstructor.newInstance(
          productName ?: throw Util.missingProperty("productName", "productName", reader),
          successUrl ?: throw Util.missingProperty("successUrl", "successUrl", reader),
          cancelUrl ?: throw Util.missingProperty("cancelUrl", "cancelUrl", reader),
          actionCode ?: throw Util.missingProperty("actionCode", "actionCode", reader),
          googleBillingAvailable ?:
              throw Util.missingProperty("googleBillingAvailable", "googleBillingAvailable", reader),
          cookie_policy_advertising,
          cookie_policy_analytics,
          cookie_policy_source,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value throws, and the message points to nullSafe() for nullable values.
   */
  public override fun toJson(writer: JsonWriter, value_: PaymentInputEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every name is written on each call, so defaulted fields come out with their default values.
    writer.beginObject()
    writer.name("productName")
    stringAdapter.toJson(writer, value_.productName)
    writer.name("successUrl")
    stringAdapter.toJson(writer, value_.successUrl)
    writer.name("cancelUrl")
    stringAdapter.toJson(writer, value_.cancelUrl)
    writer.name("actionCode")
    stringAdapter.toJson(writer, value_.actionCode)
    writer.name("googleBillingAvailable")
    booleanAdapter.toJson(writer, value_.googleBillingAvailable)
    writer.name("cookie_policy_advertising")
    nullableBooleanAdapter.toJson(writer, value_.cookie_policy_advertising)
    writer.name("cookie_policy_analytics")
    nullableBooleanAdapter.toJson(writer, value_.cookie_policy_analytics)
    writer.name("cookie_policy_source")
    stringAdapter.toJson(writer, value_.cookie_policy_source)
    writer.endObject()
  }
}
