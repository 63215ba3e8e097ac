/*
 * Reads and writes DatedCacheWrapper JSON objects. The date field goes through Moshi's Long
 * adapter, and the data field goes through an adapter built for the single type argument. Reading
 * fills two nullable locals while walking the keys and builds the wrapper only once the object
 * closes. Writing always emits date first, then data.
 */
package net.jalvivia.android.app.cache

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Type

class DatedCacheWrapperJsonAdapter<T> constructor(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<DatedCacheWrapper<T>>() {
  /**
   * Exactly one Type is required, the argument for T; for DatedCacheWrapper<List<String>>, types
   * holds List<String>.
   */
  init {
    require(types.size == 1) {
      buildString {
        append("TypeVariable mismatch: Expecting ").append(1)
            .append(" type for generic type variables [").append("T")
            .append("], but received ").append(types.size)
      }
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("date", "data")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "date")

  private val dataAdapter: JsonAdapter<T> =
      moshi.adapter<T>(types[0], emptySet(), "data")

  override fun fromJson(reader: JsonReader): DatedCacheWrapper<T> {
    var dateValue: Long? = null
    var data_: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields 0 for date, 1 for data and -1 for any other key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> dateValue = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        1 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty here, while a key present with JSON null already threw
    // unexpectedNull in the loop.
    return DatedCacheWrapper<T>(
        date = dateValue ?: throw Util.missingProperty("date", "date", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DatedCacheWrapper<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DatedCacheWrapper)"
}
