/*
 * Maps a BrokerType to its Broker implementation, handing the same info, listener and
 * endpoint-config lookup to either; the when is exhaustive, so a new enum value must be added
 * here.
 */
package app.broker

import io.hce.rtcengine.net.data.ResEndpointConfigs
import java.util.function.Function

object BrokerFactory {

    fun createBroker(
        type: BrokerType,
        info: BrokerInfo,
        listener: BrokerListener,
        getEndpointConfigs: Function<String, ResEndpointConfigs>
    ): Broker {
        return when (type) {
            BrokerType.WEB_SOCKET -> WebSocketBroker(info, listener, getEndpointConfigs)
            BrokerType.STOMP -> StompBrokerClient(info, listener, getEndpointConfigs)
        }
    }

}
