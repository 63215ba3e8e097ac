/*
 * Maps an object with one required boolean field, has_current_live. fromJson skips unknown names,
 * rejects null, and throws after endObject if the key was absent. toJson writes the flag through
 * the same boolean adapter.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class JsonLiveAreaStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonLiveAreaStatus>() {
  /**
   * Index 0 means has_current_live, and -1 means an unknown name, which is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("has_current_live")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "has_current_live")

  public override fun fromJson(reader: JsonReader): JsonLiveAreaStatus {
    // The boxed null means the key has not been read yet. This is how a missing key is told apart
    // from false.
    var hasCurrentLive: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hasCurrentLive = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("has_current_live",
            "has_current_live", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If has_current_live was never present, this throws missingProperty instead of falling back
    // to false.
    return JsonLiveAreaStatus(
        has_current_live = hasCurrentLive ?: throw missingProperty("has_current_live",
            "has_current_live", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JsonLiveAreaStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("has_current_live")
    booleanAdapter.toJson(writer, value_.has_current_live)
    writer.endObject()
  }

  /**
   * "GeneratedJsonAdapter(" has 21 characters, the class name 18 and ")" 1, which gives 40.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("JsonLiveAreaStatus").append(')') }
}
