/*
 * Reads and writes Poi as a JSON object with a single geoloc_consent key. fromJson records in an
 * int mask whether that key was seen. If it was, fromJson calls the Poi constructor directly; if
 * it was absent, it looks up the Kotlin synthetic default-arguments constructor once, caches it
 * and passes the mask to it. toJson always emits the key.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON ADAPTER Poi
 */
class PoiJsonAdapter(moshi: Moshi) : JsonAdapter<Poi>() {

    /**
     * selectName returns the index of the matched key in this list, so geoloc_consent maps to
     * branch 0; the order here must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("geoloc_consent")
    private val geolocConsentAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "geolocConsent")

    /**
     * Filled by the first fallback lookup. It is volatile so other threads see the stored
     * reference; two threads racing only repeat the lookup.
     */
    @Volatile private var constructorRef: Constructor<Poi>? = null

    override fun fromJson(reader: JsonReader): Poi {

        reader.beginObject()
        var geolocConsent: Boolean? = null
        // All bits set means every parameter takes its default, and each key read clears its bit.
        // Reading geoloc_consent turns -1 into -2 even when its value is JSON null, so an explicit
        // null is passed as null rather than defaulted.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    geolocConsent = geolocConsentAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // Unknown so skip!
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            return Poi(geolocConsent)
        }
        // Some fields were absent: go through the synthetic constructor so their defaults apply
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = Poi::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        return localConstructor.newInstance(geolocConsent, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Poi?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("geoloc_consent")
        geolocConsentAdapter.toJson(writer, value.geolocConsent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Poi)"
}
