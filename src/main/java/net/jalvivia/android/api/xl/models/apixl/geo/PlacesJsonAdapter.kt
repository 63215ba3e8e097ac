/*
 * Converts Places objects to and from JSON, with the list handled by Moshi's adapter for
 * List<Place>. Reading tracks the single places field in a one-bit mask and uses it to choose the
 * plain constructor or the defaults constructor; writing always emits the places name.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlacesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Places>() {
  private val options: JsonReader.Options = JsonReader.Options.of("places")

  /**
   * A parameterized List<Place> type, so each element is read and written by the adapter Moshi
   * supplies for Place.
   */
  private val listOfPlaceAdapter: JsonAdapter<List<Place>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Place::class.java), emptySet(),
      "places")

  @Volatile
  private var constructorRef: Constructor<Places>? = null

  override fun fromJson(reader: JsonReader): Places {
    reader.beginObject()
    // A property read clears its bit; a bit still set selects the constructor default.
    var mask0 = -1
    var places: List<Place>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null list throws a JsonDataException naming places, because the field
          // is non-null.
          places = listOfPlaceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("places",
              "places", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A cleared bit 0 means places was read. Example: an empty object leaves the mask at -1, so
    // the defaults constructor runs and places becomes an empty list.
    if (mask0 == 0xfffffffe.toInt()) {
      return Places(
          places = places as List<Place>
      )
    } else {
      val localConstructor: Constructor<Places> = this.constructorRef
          ?: Places::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          places,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Places?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("places")
    listOfPlaceAdapter.toJson(writer, value.places)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Places)"
}
