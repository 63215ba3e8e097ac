/*
 * Converts a block's tracking object to and from a JSON object with four required string keys:
 * category, action_tap, action_display and label. fromJson matches each key against the options
 * table and reads its value through one shared String adapter. It skips unknown keys and fails if
 * any of the four keys is absent or null. toJson writes the four keys back in a fixed order.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonBlockTrackingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonBlockTracking>() {

  /**
   * The index of each name here is the number that selectName returns, so the branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category",
    "action_tap", "action_display", "label")

  /**
   * All four fields are non-null strings, so one adapter serves them all.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "category")

  override fun fromJson(reader: JsonReader): JsonBlockTracking {
    reader.beginObject()
    var category: String? = null
    var actionTap: String? = null
    var actionDisplay: String? = null
    var label: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key given with a JSON null throws here, so an explicit null fails even though the key
        // is present. If a key appears twice, the later value replaces the earlier one.
        0 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "category", "category", reader)
        1 -> actionTap = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "action_tap", "action_tap", reader)
        2 -> actionDisplay = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("action_display", "action_display", reader)
        3 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
            "label", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped before the value, so the reader is left positioned at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each check runs only after the whole object has been read, so a key missing from any
    // position in the object is reported here.
    return JsonBlockTracking(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        action_tap = actionTap ?: throw Util.missingProperty("action_tap", "action_tap",
            reader),
        action_display = actionDisplay ?: throw Util.missingProperty("action_display",
            "action_display", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonBlockTracking?) {
    if (value_ == null) {
      // Plain adapters reject null, and nullSafe() wraps this adapter so that null is written as a
      // JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("action_tap")
    stringAdapter.toJson(writer, value_.action_tap)
    writer.name("action_display")
    stringAdapter.toJson(writer, value_.action_display)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(JsonBlockTracking)"
}
