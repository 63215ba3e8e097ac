/*
 * Reads and writes FacebookAlbum as a JSON object. fromJson collects id and name in locals as
 * their keys appear, in any order, and builds the album only once the object is closed. toJson
 * writes id and then name.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacebookAlbumJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookAlbum>() {
  /**
   * Positions matter: selectName returns 0 for id and 1 for name, and these are the branch numbers
   * in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): FacebookAlbum {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null id fails here straight away, while a repeated id key just overwrites
        // the earlier value.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent id is only detected here, after the whole object has been read; an absent name
    // stays null without error.
    return FacebookAlbum(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name)
  }

  override fun toJson(writer: JsonWriter, value_: FacebookAlbum?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FacebookAlbum").append(')') }
}
