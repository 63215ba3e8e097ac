/*
 * Turns attribute maps into Bundles and hands them to an EventTracker2 for logging. trackEvent
 * always logs an event named "login" and adds the method and success values. trackScreen logs
 * under the name the caller gives.
 */
package app.tracker

import android.os.Bundle

class TagManagerEventTracker private constructor(private val logger: EventTracker2) : CustomEventTracker {

    /**
     * Method and success are put after the attributes, so they replace any attribute that uses the
     * key "method" or "success".
     */
    override fun trackEvent(method: String, success: Boolean, attributes: Map<String, Any>) {
        val bundle = toBundle(attributes)
        bundle.putString("method", method)
        bundle.putLong("success", toLongValue(success))
        logger.logEvent("login", bundle)
    }

    override fun trackScreen(customEventName: String, attributes: Map<String, Any>) {
        logger.logEvent(customEventName, toBundle(attributes))
    }

    /**
     * A null map gives an empty Bundle. Booleans and integers become longs, floats become doubles,
     * and anything else becomes its toString. For example, {"n" to 3, "r" to 0.5f, "ok" to true,
     * "d" to 'x'} gives n=3L, r=0.5, ok=1L and d="x".
     */
    private fun toBundle(map: Map<String, Any>?): Bundle {
        return Bundle().apply {
            map?.forEach { entry ->
                when (entry.value) {
                    is Boolean -> putLong(entry.key, toLongValue(entry.value as Boolean))
                    is Int -> putLong(entry.key, (entry.value as Int).toLong())
                    is Long -> putLong(entry.key, (entry.value as Long))
                    is Float -> putDouble(entry.key, (entry.value as Float).toDouble())
                    is Double -> putDouble(entry.key, entry.value as Double)
                    else -> putString(entry.key, entry.value.toString())
                }
            }
        }
    }

    /**
     * Maps true to 1 and false to 0, so success flags are logged as numbers, not as booleans.
     */
    private fun toLongValue(value: Boolean) = if (value) 1L else 0L

    companion object {
        fun create(tagManagerLogger: EventTracker2): CustomEventTracker = TagManagerEventTracker(tagManagerLogger)
    }
}
