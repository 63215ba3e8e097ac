/*
 * Converts JsonPredictions to and from a JSON object with one key, "predictions", whose array is
 * read by a List<JsonPrediction> adapter from Moshi. A bit mask records whether the key was read.
 * If it was, the plain constructor is called. If not, a cached, reflectively found defaults
 * constructor supplies the empty-list default. toJson writes the list under the same key.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonPredictionsJsonAdapter(moshi: Moshi) : JsonAdapter<JsonPredictions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("predictions")

    /**
     * Builds the List<JsonPrediction> type at runtime so that Moshi returns a list adapter that
     * reads each element with the JsonPrediction adapter.
     */
    private val predictionsAdapter: JsonAdapter<List<JsonPrediction>> =
            moshi.adapter<List<JsonPrediction>>(
                    Types.newParameterizedType(List::class.java, JsonPrediction::class.java),
            emptySet(), "predictions")

    /**
     * Volatile so that a constructor cached by one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<JsonPredictions>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JsonPredictions)"

    override fun fromJson(reader: JsonReader): JsonPredictions {
        var predictions: List<JsonPrediction>? = null

        reader.beginObject()

        // -1 marks every parameter as "use default" until it is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null array is rejected here, while a missing key falls back to
                    // the default list.
                    predictions = predictionsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("predictions", "predictions", reader)
                    // Clears bit 0 so the value read is used instead of the default.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xfffffffe means "predictions" was read, and the check above guarantees it is non-null,
        // so the cast succeeds. For {}, mask0 stays -1 and the else branch runs.
        return if (mask0 == 0xfffffffe.toInt()) {
            JsonPredictions(
                    predictions = predictions as List<JsonPrediction>
            )
        } else {
            // The defaults constructor gets the list (null when absent), the mask and a null
            // marker. Because bit 0 is still set, it substitutes emptyList().
            val localConstructor: Constructor<JsonPredictions> = this.constructorRef ?:
            JsonPredictions::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    predictions,
                    mask0,
                    null
            )
        }
    }

    /**
     * value_ must be non-null; wrap the adapter with nullSafe() to write a null instead.
     */
    override fun toJson(writer: JsonWriter, value_: JsonPredictions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("predictions")
        // An empty list is written as an empty array.
        predictionsAdapter.toJson(writer, value_.predictions)
        writer.endObject()
    }
}
