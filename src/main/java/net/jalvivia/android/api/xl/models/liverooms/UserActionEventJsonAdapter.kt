/*
 * Converts UserActionEvent to and from a two-key JSON object with Moshi. fromJson collects name
 * and state into nullable locals and skips unknown keys. It then throws if either key was absent.
 * toJson always writes both keys in order.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class UserActionEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserActionEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "state")

  /**
   * This single String adapter reads and writes both name and state.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(UserActionEvent)"

  override fun fromJson(reader: JsonReader): UserActionEvent {
    var name: String? = null
    var state: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key holding JSON null throws right away, and a repeated key keeps its last
        // value.
        0 -> name = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        1 -> state = nameAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are missing, only name is reported, because it is checked first.
    return UserActionEvent(
        name = name ?: throw missingProperty("name", "name", reader),
        state = state ?: throw missingProperty("state", "state", reader)
    )
  }

  /**
   * Requires a non-null value; wrap the adapter with nullSafe() to emit JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: UserActionEvent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("state")
    nameAdapter.toJson(writer, value.state)
    writer.endObject()
  }
}
