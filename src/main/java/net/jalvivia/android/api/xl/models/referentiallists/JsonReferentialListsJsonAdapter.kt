/*
 * Reads and writes JsonReferentialLists. fromJson decodes "me" through the section adapter and
 * "other" through a map adapter, and skips unknown keys. "me" is required and non-null. "other"
 * may be absent, which gives an empty map, but it may not be null.
 */
package net.jalvivia.android.api.xl.models.referentiallists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsonReferentialListsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonReferentialLists>() {
  private val options: Options = Options.of("me", "other")

  private val meAdapter: JsonAdapter<JsonReferentialListsSection> =
      moshi.adapter(JsonReferentialListsSection::class.java, emptySet(), "me")

  /**
   * Map adapter built from Map<String, JsonReferentialListsSection>; each value is decoded by the
   * section adapter.
   */
  private val otherAdapter: JsonAdapter<Map<String, JsonReferentialListsSection>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          JsonReferentialListsSection::class.java), emptySet(), "other")

  override fun fromJson(reader: JsonReader): JsonReferentialLists {
    reader.beginObject()
    var me: JsonReferentialListsSection? = null
    var other: Map<String, JsonReferentialListsSection>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Explicit "me": null throws at once.
        0 -> me =
            meAdapter.fromJson(reader) ?: throw Util.unexpectedNull("me", "me", reader)
        // Explicit "other": null throws, even though an absent "other" is allowed.
        1 -> other =
            otherAdapter.fromJson(reader) ?: throw Util.unexpectedNull("other", "other", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // {"me":{…}} gives an empty other map; with no "me" key, missingProperty throws.
    return JsonReferentialLists(
        me = me ?: throw Util.missingProperty("me", "me", reader),
        other = other ?: emptyMap()
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonReferentialLists?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes "me" then "other"; an empty map is still written under its name.
    writer.beginObject()
    writer.name("me")
    meAdapter.toJson(writer, value_.me)
    writer.name("other")
    otherAdapter.toJson(writer, value_.other)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(JsonReferentialLists)"
}
