/*
 * Converts the "results" array to and from JsonBelleVo and hands each element to the
 * JsonBelleVoMember adapter. fromJson fails when the list is null or absent, and toJson writes one
 * object with that single key.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes JsonBelleVo; because the single property has no default, no mask or
 * reflective constructor is needed.
 */
class JsonBelleVoJsonAdapter(moshi: Moshi) : JsonAdapter<JsonBelleVo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val listAdapter: JsonAdapter<List<JsonBelleVoMember>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      JsonBelleVoMember::class.java), emptySet(), "listBelleVoMembers")

  override fun toString(): String = "GeneratedJsonAdapter(JsonBelleVo)"

  override fun fromJson(reader: JsonReader): JsonBelleVo {
    var listBelleVoMembers: List<JsonBelleVoMember>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          listBelleVoMembers = listAdapter.fromJson(reader)
          // A "results" key that is present but null fails here with unexpectedNull, which names
          // both the property and the JSON key.
          if (listBelleVoMembers == null) {
            throw Util.unexpectedNull("listBelleVoMembers", "results", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs after the whole object is consumed; if "results" never appeared, missingProperty
    // throws instead of building an object. When "results" appears twice, the last value wins.
    return JsonBelleVo(
        listBelleVoMembers ?: throw Util.missingProperty("listBelleVoMembers", "results",
            reader)
    )
  }

  /**
   * A null value is rejected here, so only non-null JsonBelleVo objects reach the writer.
   */
  override fun toJson(writer: JsonWriter, value: JsonBelleVo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listAdapter.toJson(writer, value.listBelleVoMembers)
    writer.endObject()
  }
}
