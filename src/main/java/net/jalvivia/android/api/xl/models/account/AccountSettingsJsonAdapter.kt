/*
 * Converts AccountSettings to and from JSON with Moshi. It reads only the "settings" key and skips
 * every other name together with its value. While reading, fromJson records in a bit mask whether
 * "settings" appeared. If it did, fromJson calls the primary constructor. If not, it uses the
 * Kotlin defaults constructor found by reflection and caches it in a volatile field, so the lookup
 * runs once. toJson always writes the key and passes the value to the Settings adapter.
 */
package net.jalvivia.android.api.xl.models.account

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("settings")

    private val settingsAdapter: JsonAdapter<Settings?> = moshi.adapter(Settings::class.java, emptySet(),
            "settings")

    @Volatile
    private var constructorRef: Constructor<AccountSettings>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AccountSettings)"

    override fun fromJson(reader: JsonReader): AccountSettings {
        var settings: Settings? = null
        // All bits start set (-1), so every parameter takes its default until it is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    settings = settingsAdapter.fromJson(reader)
                    // Clear bit 0: "settings" was present, so its default must not be applied
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning "settings" was read. An input of {} leaves mask0 at
        // -1 and falls through to the defaults constructor.
        if (mask0 == -2) {
            return AccountSettings(
                settings = settings
            )
        }
        // This constructor takes the mask and a marker, and it applies the declared default for
        // each set bit.
        val constructorRef = this.constructorRef ?: AccountSettings::class.java.getDeclaredConstructor(
                Settings::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it}
        val instance = constructorRef.newInstance(
            settings,
            mask0,
            null
        )
        return instance
    }

    override fun toJson(writer: JsonWriter, value_: AccountSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("settings")
        settingsAdapter.toJson(writer, value_.settings)
        writer.endObject()
    }
}
