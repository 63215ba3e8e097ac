/*
 * Provides property delegates that each bind one SharedPreferences key, falling back to a default
 * when the key is absent. Each factory returns an object whose getValue reads from the receiver
 * preferences and whose setValue writes through an editor with apply(). For Boolean, Int and
 * Instant, assigning null removes the key, so later reads return the default again.
 */
package app.preferences

import android.content.SharedPreferences
import java.time.Instant
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * PreferenceDelegates.kt - делегаты свойств, привязанных к SharedPreferences,
 * со значениями по умолчанию.
 */

/** Предпочтение, сохраняющее nullable-строку; null стирает значение. */
fun SharedPreferences.stringPreference(
    key: String,
    defaultValue: String? = null,
) = object : ReadWriteProperty<Any, String?> {
    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: String?,
    ) {
        // Under the SharedPreferences.Editor contract a null value removes the key, so a later
        // read yields defaultValue.
        edit().putString(key, value).apply()
    }

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>,
    ): String? = getString(key, defaultValue)
}

/** Nullable Boolean backed by SharedPreferences */
fun SharedPreferences.booleanPreference(
    key: String,
    defaultValue: Boolean? = null,
) = object : ReadWriteProperty<Any, Boolean?> {
    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: Boolean?,
    ) {
        when (value) {
            null -> edit().remove(key).apply()
            else -> edit().putBoolean(key, value).apply()
        }
    }

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>,
    ): Boolean? =
        if (contains(key)) {
            // The false fallback is unreachable after the contains check, so a stored false reads
            // back as false, not as the default.
            getBoolean(key, false)
        } else {
            defaultValue
        }
}

/** Nullable Int backed by SharedPreferences */
fun SharedPreferences.intPreference(
    key: String,
    defaultValue: Int? = null,
) = object : ReadWriteProperty<Any, Int?> {
    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: Int?,
    ) {
        when (value) {
            null -> edit().remove(key).apply()
            else -> edit().putInt(key, value).apply()
        }
    }

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>,
    ): Int? =
        if (contains(key)) {
            // As with the Boolean case, the -1 fallback is never used, so a stored -1 reads back
            // as -1.
            getInt(key, -1)
        } else {
            defaultValue
        }
}

/** Nullable Instant (epoch seconds) backed by SharedPreferences Long */
fun SharedPreferences.instantPreference(
    key: String,
    defaultValue: Instant? = null,
) = object : ReadWriteProperty<Any, Instant?> {
    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: Instant?,
    ) {
        // Only whole seconds are kept: an Instant at 10.7 seconds is saved as 10 and reads back
        // with zero nanos.
        when (value) {
            null -> edit().remove(key).apply()
            else -> edit().putLong(key, value.epochSecond).apply()
        }
    }

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>,
    ): Instant? =
        if (contains(key)) {
            // The Long.MIN_VALUE fallback is not reached, because the key is known to exist.
            Instant.ofEpochSecond(getLong(key, Long.MIN_VALUE))
        } else {
            defaultValue
        }
}
