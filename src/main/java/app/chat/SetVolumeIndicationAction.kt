/*
 * Clamps a requested volume-indication interval to 50–2000 and applies it by session kind: CALL
 * sets the video config's max fps, while GROUP stores maxFps and passes it to the room's report
 * interval.
 */
package app.chat

import logging.Logger

class SetVolumeIndicationAction internal constructor(
    val interval: Int
) : () -> Unit {
    override fun invoke() {
        setVolumeIndication()
    }

    private fun setVolumeIndication() {
        Logger.info("enableLocalAudioVolumeIndication: $interval")

        // For example, 20 becomes 50 and 5000 becomes 2000, both of which log the warning below;
        // 300 passes unchanged.
        val newInterval = if (interval < 50)
            50
        else if (interval > 2000)
            2000
        else
            interval

        if (interval != newInterval) {
            Logger.warn("The interval for local audio volume indication is changed to $newInterval")
        }

        when (CallManager.sessionType) {
            ChatKind.CALL -> {
                CallManager.videoConfig.setMaxFps(newInterval)
            }

            ChatKind.GROUP -> {
                CallManager.maxFps = (newInterval)
                val h = CallManager.callRoom
                h?.setReportInterval(newInterval)
            }
        }
    }
}
