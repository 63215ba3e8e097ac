/*
 * Converts JsonPictureVerificationResponse to and from JSON with Moshi, honouring the data class's
 * Kotlin default values. fromJson records in a bit mask which keys appeared. When every key was
 * present it calls the primary constructor. Otherwise it uses Kotlin's synthetic defaults
 * constructor, which it finds by reflection once and caches in constructorRef.
 */
package net.jalvivia.android.api.xl.models.pictures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonPictureVerificationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonPictureVerificationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "passed_liveness",
        "scan_results_blob"
    )

    /**
     * The boxed Boolean type lets a JSON null be accepted and kept as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "passed_liveness"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "scan_results_blob"
    )

    /**
     * Volatile, so a constructor looked up on one thread is seen by the others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JsonPictureVerificationResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JsonPictureVerificationResponse)"

    override fun fromJson(reader: JsonReader): JsonPictureVerificationResponse {
        var passedLiveness: Boolean? = null
        var scanResultsBlob: String? = null
        // Starts with every bit set, meaning every parameter takes its default; bit 1 stands for
        // passed_liveness and bit 2 for scan_results_blob.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    passedLiveness = booleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // stays null instead of becoming false.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    scanResultsBlob = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields were present: no defaults needed.
        if (mask0 == -4) {
            return JsonPictureVerificationResponse(
                passed_liveness = passedLiveness,
                scan_results_blob = scanResultsBlob,
            )
        } else {
            // If only passed_liveness is present, the mask is -2 and bit 2 is still set, so the
            // synthetic constructor gives scan_results_blob its default null. That constructor
            // takes the two field types, an int mask and the marker, which is passed as null
            // below.
            val localConstructor: Constructor<JsonPictureVerificationResponse> =
                this.constructorRef ?:
                    JsonPictureVerificationResponse::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                                String::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    passedLiveness,
                    scanResultsBlob,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JsonPictureVerificationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passed_liveness")
        booleanAdapter.toJson(writer, value.passed_liveness)
        writer.name("scan_results_blob")
        stringAdapter.toJson(writer, value.scan_results_blob)
        writer.endObject()
    }
}
