/*
 * Sends a value under a "custom."-prefixed name, or does nothing without a tracker.
 */
package telemetry.custom

import app.telemetry.Tracker

object CustomTelemetry {
    fun <T : Any> trackCustom(name: String, value: T) {
        Tracker.getInstance()?.telemetryManager?.e("custom.$name", value)
    }
}
