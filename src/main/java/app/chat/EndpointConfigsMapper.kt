/*
 * Adapts CallManager's API client to a java.util.function.Function that maps a string to endpoint
 * configs.
 */
package app.chat

import io.hce.rtcengine.net.data.ResEndpointConfigs
import java.util.function.Function

internal object EndpointConfigsMapper : Function<String, ResEndpointConfigs> {
    override fun apply(t: String): ResEndpointConfigs {
        return CallManager.apiClient.getEndpointConfigs(t)
    }
}
