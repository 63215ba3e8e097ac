/*
 * Each get fetches the "webrtc" endpoint configs from the RTC API client and maps their ICE server
 * list to IceConfig objects for the refresher.
 */
package app.chat

import analytics2.SessionMapper
import app.media.audio.IceConfig
import io.hce.rtcengine.net.data.ResEndpointConfigs

object IceServersSupplier : java.util.function.Supplier<List<IceConfig>> {
        override fun get(): List<IceConfig> {
            val configs: ResEndpointConfigs = CallManager.rtcApiClient().getEndpointConfigs("webrtc")
            return SessionMapper.IceServerListMapper.mapAll(configs.getWebrtc().getIceServers())
        }
    }
