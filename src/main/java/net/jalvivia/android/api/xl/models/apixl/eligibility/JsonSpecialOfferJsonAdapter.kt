/*
 * Reads and writes a JsonSpecialOffer from a JSON object with the keys soType, startDate, endDate
 * and alsoEligibleWithoutSo. The three required values are collected in nullable locals while the
 * keys arrive in any order. They are checked for presence only after endObject. Date parsing and
 * formatting are left to whatever LocalDateTime adapter the Moshi instance supplies.
 */
package net.jalvivia.android.api.xl.models.apixl.eligibility

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.LocalDateTime

internal class JsonSpecialOfferJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonSpecialOffer>() {

  private val options: JsonReader.Options =
    JsonReader.Options.of("soType", "startDate", "endDate", "alsoEligibleWithoutSo")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "soType")

  /**
   * One adapter serves both dates, so both must use the same JSON form. Moshi has no built-in
   * LocalDateTime adapter, so creating this class fails unless one is registered.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
    moshi.adapter(LocalDateTime::class.java, emptySet(), "startDate")

  /**
   * The boxed Boolean type lets a JSON null through as null instead of failing.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "alsoEligibleWithoutSo")

  override fun fromJson(reader: JsonReader): JsonSpecialOffer {
    var soType: String? = null
    var startDate: LocalDateTime? = null
    var endDate: LocalDateTime? = null
    var alsoEligibleWithoutSo: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> soType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("soType", "soType",
            reader)
        // An explicit null date fails at once with unexpectedNull. An absent date is caught after
        // the loop with missingProperty.
        1 -> startDate = localDateTimeAdapter.fromJson(reader) ?: throw
                unexpectedNull("startDate", "startDate", reader)
        2 -> endDate = localDateTimeAdapter.fromJson(reader) ?: throw 
                unexpectedNull("endDate", "endDate", reader)
        // Absent or null both leave the flag null. Only true or false come back as non-null.
        3 -> alsoEligibleWithoutSo = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required property is checked in turn, so an object lacking both dates reports startDate
    // first. No order between startDate and endDate is checked.
    return JsonSpecialOffer(
        soType = soType ?: throw missingProperty("soType", "soType", reader),
        startDate = startDate ?: throw missingProperty("startDate", "startDate", reader),
        endDate = endDate ?: throw missingProperty("endDate", "endDate", reader),
        alsoEligibleWithoutSo = alsoEligibleWithoutSo
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonSpecialOffer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("soType")
    stringAdapter.toJson(writer, value_.soType)
    writer.name("startDate")
    // Dates are written with the same adapter that reads them, so a written object can be read
    // back by fromJson.
    localDateTimeAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    localDateTimeAdapter.toJson(writer, value_.endDate)
    writer.name("alsoEligibleWithoutSo")
    booleanAdapter.toJson(writer, value_.alsoEligibleWithoutSo)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("JsonSpecialOffer").append(')') }
}
