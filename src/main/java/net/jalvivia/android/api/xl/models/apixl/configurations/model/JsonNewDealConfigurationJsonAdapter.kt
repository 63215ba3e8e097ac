/*
 * Maps JsonNewDealConfiguration to and from a JSON object with a single optional string key.
 * fromJson skips any other key, so an empty object yields an instance whose mode is null.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class JsonNewDealConfigurationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonNewDealConfiguration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contact_filter_eligibility_mode")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "contactFilterEligibilityMode")

  public override fun fromJson(reader: JsonReader): JsonNewDealConfiguration {
    var contactFilterEligibilityMode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A missing key and an explicit null both leave the field null, so the two cases cannot be
        // told apart after parsing.
        0 -> contactFilterEligibilityMode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsonNewDealConfiguration(
        contactFilterEligibilityMode = contactFilterEligibilityMode
    )
  }

  /**
   * The key is always written. When the value is null, whether the pair appears in the output
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: JsonNewDealConfiguration?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contact_filter_eligibility_mode")
    nullableStringAdapter.toJson(writer, value.contactFilterEligibilityMode)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("JsonNewDealConfiguration").append(')')
  }
}
