/*
 * Flushes pending telemetry through the manager, then empties both of its buffers and logs that
 * the service stopped.
 */
package app.telemetry

import com.solraren.android.internal.core.telemetry.processing.TelemetryManager
import kotlinx.coroutines.CoroutineScope

/**
 * Flush the Telemetry service and clear all buffers
 */
class StopAndFlushTelemetryJob(private val telemetryManager: TelemetryManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(telemetryManager) {
            flushPending()
            // Both buffers are cleared after the flush, whatever flushPending left in them.
            with(telemetryBuffers) {
                firstBuffer.clear()
                secondBuffer.clear()
            }
            logger.log("Flush & stop Telemetry service")
        }
    }
}
