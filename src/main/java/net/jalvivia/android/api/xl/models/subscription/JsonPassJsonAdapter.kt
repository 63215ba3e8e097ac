/*
 * Reads and writes JsonPass as a JSON object with five keys. One OffsetDateTime adapter serves the
 * three dates, and one String adapter serves label and billing_system. Reading walks the object
 * once, matching each key to its index, storing the decoded value and clearing that key's bit in a
 * mask. After the object closes, the mask selects either the direct constructor or a cached
 * reflective constructor that applies defaults. Writing emits all five keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

@Suppress("unused", "RedundantVisibilityModifier", "RedundantUnitReturnType")
internal class JsonPassJsonAdapter(moshi: Moshi) : JsonAdapter<JsonPass>() {
  /**
   * Indices 0 to 4 follow this order and must stay aligned with the when branches and mask bits in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start_date", "end_date",
      "next_bill_date", "label", "billing_system")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "startDate")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "label")

  @Volatile
  private var constructorRef: Constructor<JsonPass>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("JsonPass").append(')') }

  override fun fromJson(reader: JsonReader): JsonPass {
    var startDate: OffsetDateTime? = null
    var endDate: OffsetDateTime? = null
    var nextBillDate: OffsetDateTime? = null
    var label: String? = null
    var billingSystem: String? = null
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // start_date
          startDate = offsetDateTimeAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // end_date
          endDate = offsetDateTimeAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // next_bill_date
          nextBillDate = offsetDateTimeAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // label
          label = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // billing_system
          billingSystem = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Five properties use bits 0 to 4, so 0xffffffe0 means every key appeared. If next_bill_date
    // is absent, bit 2 stays set and the mask is 0xffffffe4, so the reflective constructor
    // defaults that property.
    if (_mask0 == 0xffffffe0.toInt()) {
      return JsonPass(
        startDate = startDate,
        endDate = endDate,
        nextBillDate = nextBillDate,
        label = label,
        billingSystem = billingSystem
      )
    } else {
      // The signature lists the five property types, then the Int mask and the marker type. It
      // must match JsonPass's declared properties in order, or the lookup fails.
      val localConstructor: Constructor<JsonPass> = this.constructorRef ?:
          JsonPass::class.java.getDeclaredConstructor(OffsetDateTime::class.java,
          OffsetDateTime::class.java, OffsetDateTime::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        startDate,
      endDate,
      nextBillDate,
      label,
      billingSystem,
      _mask0,
      null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsonPass?) {
    // A null JsonPass is rejected here rather than written as JSON null, while null properties are
    // still handed to their adapters.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("start_date")
    offsetDateTimeAdapter.toJson(writer, value_.startDate)
    writer.name("end_date")
    offsetDateTimeAdapter.toJson(writer, value_.endDate)
    writer.name("next_bill_date")
    offsetDateTimeAdapter.toJson(writer, value_.nextBillDate)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("billing_system")
    stringAdapter.toJson(writer, value_.billingSystem)
    writer.endObject()
  }
}
