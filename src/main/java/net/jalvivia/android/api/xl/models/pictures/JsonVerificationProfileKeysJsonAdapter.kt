/*
 * Converts JsonVerificationProfileKeys to and from JSON with Moshi. fromJson reads up to three
 * nullable strings and tracks in a bit mask which keys were seen. With all three present it calls
 * the primary constructor. Otherwise it calls the Kotlin synthetic defaults constructor, fetched
 * by reflection on first need and cached in constructorRef. toJson passes all three properties to
 * the adapter in a fixed order.
 */
package net.jalvivia.android.api.xl.models.pictures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonVerificationProfileKeysJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonVerificationProfileKeys>() {
    /**
     * Positions 0, 1 and 2 correspond to mask bits 1, 2 and 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "device_key",
        "facescan_public_encryption_key",
        "production_key"
    )

    /**
     * One nullable String adapter is reused for all three fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "device_key"
    )

    @Volatile
    private var constructorRef: Constructor<JsonVerificationProfileKeys>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JsonVerificationProfileKeys)"

    override fun fromJson(reader: JsonReader): JsonVerificationProfileKeys {
        var deviceKey: String? = null
        var facescanPublicEncryptionKey: String? = null
        var productionKey: String? = null
        // All bits set means all parameters take their defaults; each key read clears its bit,
        // even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceKey = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    facescanPublicEncryptionKey = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    productionKey = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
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
        if (mask0 == -8) {
            return JsonVerificationProfileKeys(device_key = deviceKey,
                    facescan_public_encryption_key = facescanPublicEncryptionKey,
                    production_key = productionKey)
        } else {
            // With only production_key present the mask is -4, so device_key and
            // facescan_public_encryption_key get their default null through the synthetic
            // constructor. Its last two parameters are the mask and a null marker.
            val localConstructor: Constructor<JsonVerificationProfileKeys> =
                    this.constructorRef ?: JsonVerificationProfileKeys::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(deviceKey, facescanPublicEncryptionKey, productionKey, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: JsonVerificationProfileKeys?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_key")
        stringAdapter.toJson(writer, value.device_key)
        writer.name("facescan_public_encryption_key")
        stringAdapter.toJson(writer, value.facescan_public_encryption_key)
        writer.name("production_key")
        stringAdapter.toJson(writer, value.production_key)
        writer.endObject()
    }
}
