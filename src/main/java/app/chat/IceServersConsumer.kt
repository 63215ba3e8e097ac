/*
 * Pushes refreshed ICE server configs into the current call room, if one exists.
 */
package app.chat

import app.media.audio.IceConfig

object IceServersConsumer : java.util.function.Consumer<List<IceConfig>> {
        override fun accept(configs: List<IceConfig>) {
          (CallManager.callRoom?.setIceConfigs(configs))
        }
    }
