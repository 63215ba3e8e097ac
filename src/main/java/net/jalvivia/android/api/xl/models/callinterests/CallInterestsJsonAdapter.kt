/*
 * Maps CallInterests to and from a JSON object whose "interests" array fills the callInterests
 * property. Each element passes through the CallInterest adapter that Moshi resolves for the list
 * type. fromJson clears bit 0 of mask0 when the key appears, and if so calls the primary
 * constructor. Otherwise the cached defaults constructor receives the mask, so the property takes
 * its declared default.
 */
package net.jalvivia.android.api.xl.models.callinterests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class CallInterestsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CallInterests>() {
  private val options: JsonReader.Options = JsonReader.Options.of("interests")

  private val listAdapter: JsonAdapter<List<CallInterest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          CallInterest::class.java), emptySet(), "callInterests")

  @Volatile
  private var constructorRef: Constructor<CallInterests>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): CallInterests {
    var _reader: JsonReader = reader
    var callInterests: List<CallInterest>? = null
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
          callInterests = listAdapter.fromJson(_reader)
          mask0 = mask0 and (1).inv()
        }
      }
    }
    _reader.endObject()
    // A present key, even with a null value, clears bit 0 and gives 0xfffffffe; an absent key
    // leaves -1 and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      return CallInterests(callInterests)
    }
    // The defaults constructor takes the list, the int mask and a marker passed as null, and it is
    // only looked up while constructorRef is empty.
    val localConstructor: Constructor<CallInterests> = this.constructorRef ?: CallInterests::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE, 
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        callInterests,
        mask0,
        null
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: CallInterests?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("interests")
    listAdapter.toJson(writer, value_.callInterests)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CallInterests")
          .append(')')
    }
}
