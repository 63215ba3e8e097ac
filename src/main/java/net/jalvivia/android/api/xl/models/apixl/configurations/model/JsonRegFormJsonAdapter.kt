/*
 * Reads and writes JsonRegForm as a JSON object holding one optional float. It fetches a boxed
 * Float delegate so that null can pass through, and skips any other key.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class JsonRegFormJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonRegForm>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reg_survey_threshold")

  /**
   * javaObjectType requests the boxed Float adapter, which accepts null; an adapter for the
   * primitive float would not.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "regSurveyThreshold")

  public override fun fromJson(reader: JsonReader): JsonRegForm {
    var regSurveyThreshold: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A number such as 0.75 is read as a Float, while a missing key or a null leaves the field
        // null.
        0 -> regSurveyThreshold = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsonRegForm(
        regSurveyThreshold = regSurveyThreshold
    )
  }

  /**
   * Throws on a null instance; wrap the adapter with nullSafe() to write one.
   */
  public override fun toJson(writer: JsonWriter, value: JsonRegForm?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reg_survey_threshold")
    nullableFloatAdapter.toJson(writer, value.regSurveyThreshold)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("JsonRegForm").append(')')
  }
}
