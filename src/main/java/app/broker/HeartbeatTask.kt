/*
 * Timer task that serializes a heartbeat request and publishes it through the broker, which sends
 * it only while CONNECTED.
 */
package app.broker

import analytics2.MessageJson
import io.hce.rtcengine.broker.data.ReqHeartbeat
import java.util.TimerTask

class HeartbeatTask(val webSocketBroker: WebSocketBroker) : TimerTask() {

    override fun run() {
        MessageJson.toJson(ReqHeartbeat()).also {
            webSocketBroker.publish("group_webSocket_broker", it)
        }
    }
}
