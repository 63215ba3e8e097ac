/*
 * Converts Settings to and from a JSON object whose only key, poi, is parsed by the Poi adapter
 * that Moshi supplies. fromJson tracks in a bit mask whether poi appeared. If it did, Settings is
 * built directly; if not, the cached synthetic constructor receives the mask so the declared
 * default of null applies. toJson always writes the poi key.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * MoshiAdapter Settings
 */
class SettingsJsonAdapter(moshi: Moshi) : JsonAdapter<Settings>() {

    private val options: JsonReader.Options = JsonReader.Options.of("poi")

    /**
     * Resolved through moshi, so a nested poi object goes through whichever adapter moshi finds
     * for Poi.
     */
    private val poiAdapter: JsonAdapter<Poi?> = moshi.adapter(Poi::class.java, emptySet(), "poi")

    /**
     * Cached after the first fallback lookup; volatile so the stored reference is visible across
     * threads.
     */
    @Volatile private var constructorRef: Constructor<Settings>? = null

    override fun fromJson(reader: JsonReader): Settings {

        reader.beginObject()
        var poi: Poi? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    poi = poiAdapter.fromJson(reader)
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
        // -2 means bit 0 was cleared because poi was present. For {} the mask stays -1 and is
        // passed on, so the default is used.
        if (mask == -2) {
            return Settings(poi)
        }
        // Some fields were absent: go through the synthetic constructor so their defaults apply
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = Settings::class.java.getDeclaredConstructor(Poi::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        return localConstructor.newInstance(poi, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Settings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("poi")
        poiAdapter.toJson(writer, value_.poi)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Settings)"
}
