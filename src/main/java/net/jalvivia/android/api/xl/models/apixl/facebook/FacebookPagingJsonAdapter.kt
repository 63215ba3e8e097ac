/*
 * Reads and writes FacebookPaging. cursors is required and is parsed by the FacebookPagingCursors
 * adapter, so a paging block also inherits that adapter's checks. previous and next are optional
 * strings that stay null when they are absent or null. fromJson accepts the keys in any order, and
 * toJson emits the names cursors, previous and next in that order.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacebookPagingJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookPaging>() {
  /**
   * Positions 0, 1 and 2 here are the branch numbers in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cursors", "previous", "next")

  private val cursorsAdapter: JsonAdapter<FacebookPagingCursors> =
      moshi.adapter<FacebookPagingCursors>(FacebookPagingCursors::class.java, emptySet(), "cursors")

  /**
   * The previous and next keys share this one nullable String adapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "previous")

  override fun fromJson(reader: JsonReader): FacebookPaging {
    var cursors: FacebookPagingCursors? = null
    var previous: String? = null
    var next: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cursors = cursorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cursors",
            "cursors", reader)
        // There is no null check for previous or next, so a null value simply replaces any earlier
        // value.
        1 -> previous = stringAdapter.fromJson(reader)
        2 -> next = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only cursors can cause a missing-property failure here.
    return FacebookPaging(
        cursors = cursors ?: throw Util.missingProperty("cursors", "cursors", reader),
        previous = previous,
        next = next)
  }

  override fun toJson(writer: JsonWriter, value_: FacebookPaging?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cursors")
    cursorsAdapter.toJson(writer, value_.cursors)
    writer.name("previous")
    stringAdapter.toJson(writer, value_.previous)
    writer.name("next")
    stringAdapter.toJson(writer, value_.next)
    writer.endObject()
  }

  /**
   * The capacity of 36 is 21 for the prefix, 14 for FacebookPaging and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FacebookPaging").append(')') }
}
