/*
 * Converts JsonAffiny to and from a JSON object whose one key, "package_name", maps to packageName
 * through Moshi's String adapter. Unknown keys are skipped, and a missing key leaves packageName
 * null, so the constructor is called directly.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class JsonAffinyJsonAdapter(moshi: Moshi) : JsonAdapter<JsonAffiny>() {
  private val options: JsonReader.Options = JsonReader.Options.of("package_name")

  private val packageNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "packageName")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("JsonAffiny").append(')')
    }

  override fun fromJson(reader: JsonReader): JsonAffiny {
    var packageName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> packageName = packageNameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsonAffiny(
        packageName = packageName
    )
  }

  /**
   * A null JsonAffiny throws, while a null packageName is passed on to packageNameAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: JsonAffiny?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes the JSON key "package_name", not the property name, so the output reads back through
    // fromJson.
    writer.name("package_name")
    packageNameAdapter.toJson(writer, value_.packageName)
    writer.endObject()
  }
}
