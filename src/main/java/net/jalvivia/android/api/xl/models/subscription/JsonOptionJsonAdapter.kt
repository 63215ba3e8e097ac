/*
 * Reads and writes JsonOption as a JSON object whose four keys are matched by index through a
 * prepared options table. Both dates share one OffsetDateTime adapter and both text fields share
 * one String adapter, each obtained from the Moshi instance at construction. During reading, a bit
 * mask records which keys appeared. That mask then decides whether the plain constructor or a
 * reflective constructor that applies defaults builds the result.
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
internal class JsonOptionJsonAdapter(moshi: Moshi) : JsonAdapter<JsonOption>() {
  /**
   * Key order fixes the indices that selectName returns: 0 is start_date, 1 end_date, 2 label and
   * 3 type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start_date", "end_date", "label",
      "type")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "startDate")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "label")

  @Volatile
  private var constructorRef: Constructor<JsonOption>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("JsonOption").append(')') }

  override fun fromJson(reader: JsonReader): JsonOption {
    var startDate: OffsetDateTime? = null
    var endDate: OffsetDateTime? = null
    var label: String? = null
    var type: String? = null
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, and its bit is already cleared.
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
          // label
          label = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // type
          type = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The low four bits stand for the four properties, and all four cleared (0xfffffff0) means
    // every key was present. For example, with only label present the mask is 0xfffffffb, so the
    // reflective path runs.
    if (_mask0 == 0xfffffff0.toInt()) {
      return JsonOption(
        startDate = startDate,
        endDate = endDate,
        label = label,
        type = type
      )
    } else {
      val localConstructor: Constructor<JsonOption> = this.constructorRef ?:
          JsonOption::class.java.getDeclaredConstructor(OffsetDateTime::class.java,
          OffsetDateTime::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask tells the constructor which arguments to replace with their declared
      // defaults, and null fills the marker parameter.
      return localConstructor.newInstance(
        startDate,
      endDate,
      label,
      type,
      _mask0,
      null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsonOption?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("start_date")
    offsetDateTimeAdapter.toJson(writer, value_.startDate)
    writer.name("end_date")
    offsetDateTimeAdapter.toJson(writer, value_.endDate)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
