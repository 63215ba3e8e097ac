/*
 * Builds crash records from SDK state, stores them through CrashEventWriterReader, and later
 * uploads or deletes the stored files on the IO dispatcher. reportCrash gathers context, assigns
 * an id and relative time, passes a CrashEvent to the callback, then writes the proto. sendCrashes
 * uploads each non-empty stored file and deletes it only after a successful send. Both sendCrashes
 * and clearStoredCrashes are synchronized, so they never run at the same time on one reporter.
 */
package crash.report

import app.telemetry.CrashEvent
import app.telemetry.CrashProto
import app.telemetry.Dispatchers
import app.telemetry.Task
import logging.Logger
import zh.ScreenViewUtil
import zh.SdkDataProvider
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.UUID
import java.util.zip.GZIPInputStream

internal class CrashEventReporter(
    private val sdkDataProvider: SdkDataProvider,
    private val crashEventWriterReader: CrashEventWriterReader,
    private val networkDispatcher: CrashUploader,
    private val screenViewUtil: ScreenViewUtil
) {
    private val logger = Logger("CrashEventReporter")

    companion object {
        const val CRASHES_PATH = "/mobile/v1/crashes"
    }

    fun scheduleClearStoredCrashes() {
        // When addTask returns false the clear is dropped with only a warning and is not retried.
        if (!Dispatchers.ioDispatcher.addTask(Task { clearStoredCrashes() })) {
            Dispatchers.ioLogger.warn("the IOThreadPool is full, a task was skipped")
        }
    }

    /**
     * Expects gzip-compressed CrashProto bytes; a failure surfacing as IOException is logged and
     * ends the method without throwing.
     */
    fun logCrashFile(bs: ByteArray) {
        val crashEvent = try {
            val bs = GZIPInputStream(ByteArrayInputStream(bs)).use { gz -> gz.readBytes() }
            CrashProto.parseFrom(bs)
        } catch (e: IOException) {
            logger.error(e, "Failed to read crash file")
            return
        }
        val userId = crashEvent.getContext().getUserId()
        val sessionNumber = crashEvent.getContext().getSessionNumber()
        val screen = crashEvent.getContext().getViewNumber()
        val crashId = crashEvent.getCrashId()

        logger.info("Crash event detected and sent for userID: \"$userId\" session: [$sessionNumber] on screen: [$screen] crashID: [$crashId]")
    }

    fun reportCrash(threadReport: AndroidThreadReport, sendToSessionReplay: (CrashEvent) -> Unit = {}) {
        val sdkData = sdkDataProvider.getSdkData()
        val timestamp = System.currentTimeMillis()
        val config = sdkDataProvider.getConfig()
        // Missing config, SDK data or user data fall back to 0 or an empty id instead of aborting.
        val projectId: Int = config?.projectId ?: 0
        val sessionNumber: Int = sdkData?.sessionNumber ?: 0
        val viewNumber: Int = sdkData?.eventCounter ?: 0
        val visitorId: String = sdkDataProvider.getUserData()?.getUserId() ?: ""
        val crashContext = CrashContext(projectId, sessionNumber, viewNumber, visitorId)
        // Masking clears the sign bit, so the id is never negative: a high half of -1 becomes
        // Long.MAX_VALUE.
        val crashId = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
        val relativeTime = timestamp - screenViewUtil.getScreenViewStartTime()
        val crash = Crash(timestamp, crashContext, crashId, relativeTime, threadReport)

        // The callback runs before the write, so it receives the event even if writing fails.
        sendToSessionReplay(crash.toEventData())
        crashEventWriterReader.writeCrash(crash.toProto())
    }

    @Synchronized
    fun clearStoredCrashes() {
        crashEventWriterReader.readCrashes().forEach {
            it.delete()
        }
    }

    @Synchronized
    fun sendCrashes() {
        crashEventWriterReader.readCrashes().forEach {
            val data = it.readContent()
            // Empty files are skipped but not deleted.
            if (data.isEmpty()) return@forEach

            val rootUrl = sdkDataProvider.getConfig()?.projectConfigurations?.projectConfig?.endpoint
            val url = rootUrl + CRASHES_PATH
            // On a false result the file stays stored for the next sendCrashes call.
            if (networkDispatcher.send(url, data)) {
                logCrashFile(data)
                it.delete()
            }
        }
    }

    fun scheduleSendCrashes() {
        if (!Dispatchers.ioDispatcher.addTask(Task { sendCrashes() })) {
            Dispatchers.ioLogger.warn("the IOThreadPool is full, a task was skipped")
        }
    }
}
