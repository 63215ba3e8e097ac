/*
 * Maps CallInterest to and from a JSON object with optional "type" and "value" keys. fromJson
 * records each key it sees by clearing one bit of mask0. When both keys were seen it calls the
 * primary constructor. Otherwise it passes the mask to Kotlin's defaults constructor, so unseen
 * properties take their declared defaults. That constructor is found by reflection once and
 * reused.
 */
package net.jalvivia.android.api.xl.models.callinterests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class CallInterestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CallInterest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "value")

  /**
   * Volatile, so a constructor cached by one thread is visible to others; concurrent first calls
   * may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<CallInterest>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): CallInterest {
    var _reader: JsonReader = reader
    var type: String? = null
    var value: Boolean? = null
    // All bits set means every property still needs its default; bit 0 is type and bit 1 is value.
    var mask0 = -1
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(_reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          value = booleanAdapter.fromJson(_reader)
          mask0 = mask0 and (2).inv()
        }
      }
    }
    _reader.endObject()
    // Example: with both keys, -1 minus bits 0 and 1 is 0xfffffffc. With only "type", the mask is
    // 0xfffffffe, so value keeps bit 1 and takes the defaults path.
    if (mask0 == 0xfffffffc.toInt()) {
      return CallInterest(type, value)
    }
    val localConstructor: Constructor<CallInterest> = this.constructorRef ?: CallInterest::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, Integer.TYPE, 
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        type,
        value,
        mask0,
        null
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: CallInterest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("value")
    booleanAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CallInterest")
          .append(')')
    }
}
