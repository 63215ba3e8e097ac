/*
 * Converts JsonFreeIncognito to and from a JSON object using Moshi. The list itself is handled by
 * a list-of-strings adapter, which is obtained once from the Moshi instance. When reading, names
 * are matched against a one-entry options table and unknown names are skipped. Reading fails if
 * can_access is null or absent.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.collections.emptySet

class JsonFreeIncognitoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonFreeIncognito>() {
  private val options: JsonReader.Options = JsonReader.Options.of("can_access")

  private val canAccessAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "canAccess")

  override fun toString(): String = "GeneratedJsonAdapter(JsonFreeIncognito)"

  override fun fromJson(reader: JsonReader): JsonFreeIncognito {
    reader.beginObject()
    var canAccess: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value for the list fails here at once, before the end of the object is
        // reached.
        0 -> canAccess = canAccessAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("canAccess", "can_access", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, canAccess is still null, so a missing-property error is thrown
    // instead of building an object.
    return JsonFreeIncognito(
        canAccess = canAccess ?: throw Util.missingProperty("canAccess", "can_access", reader))
  }

  override fun toJson(writer: JsonWriter, value: JsonFreeIncognito?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("can_access")
    canAccessAdapter.toJson(writer, value.canAccess)
    writer.endObject()
  }
}
