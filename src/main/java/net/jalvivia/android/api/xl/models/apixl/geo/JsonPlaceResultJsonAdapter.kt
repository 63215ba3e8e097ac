/*
 * Converts JsonPlaceResult to and from a JSON object whose only recognised key is "places",
 * handing the nested value to the Place adapter obtained from Moshi. fromJson walks the object's
 * keys and keeps a bit mask of which constructor parameters it has read. It then calls either the
 * plain constructor or Kotlin's defaults constructor, which it finds by reflection once and caches
 * in constructorRef. toJson writes that one key back.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonPlaceResultJsonAdapter(moshi: Moshi) : JsonAdapter<JsonPlaceResult>() {
    /**
     * Index 0 stands for "places"; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("places")

    private val placeAdapter: JsonAdapter<Place?> = moshi.adapter<Place?>(Place::class.java,
      emptySet(), "places")

    /**
     * Volatile so that a constructor cached by one thread is visible to later calls on other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<JsonPlaceResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JsonPlaceResult)"

    override fun fromJson(reader: JsonReader): JsonPlaceResult {
        var place: Place? = null

        reader.beginObject()

        // A set bit means "use the declared default" for that parameter, so -1 starts with every
        // parameter treated as absent.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    place = placeAdapter.fromJson(reader)
                    // Clearing bit 0 records that "places" was present even when its value was
                    // JSON null, so that null is kept instead of the default.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown keys and their values, including nested ones, are consumed and
                    // dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xfffffffe means only bit 0 is cleared, i.e. every parameter was read. For example, {}
        // leaves mask0 at -1 and takes the else branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            JsonPlaceResult(
              place = place
            )
        } else {
            // The defaults constructor takes the parameters, the mask and a marker, and fills
            // masked parameters from their defaults. Concurrent first calls at most repeat the
            // lookup and store the same constructor.
            val localConstructor: Constructor<JsonPlaceResult> = this.constructorRef ?:
            JsonPlaceResult::class.java.getDeclaredConstructor(Place::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
              place,
              mask0,
              null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonPlaceResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("places")
        placeAdapter.toJson(writer, value_.place)
        writer.endObject()
    }
}
