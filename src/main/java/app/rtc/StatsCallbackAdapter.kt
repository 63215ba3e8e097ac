/*
 * Converts each delivered native stats report and passes it to a lambda; a null report throws
 * NullPointerException.
 */
package app.rtc

import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RTCStatsReport
import rtc.RtcReport

class StatsCallbackAdapter(private val callback: (RtcReport) -> Unit) : RTCStatsCollectorCallback {
    override fun onStatsDelivered(report: RTCStatsReport?) {
        callback.invoke(report!!.toAbstractStatsReport())
    }
}
