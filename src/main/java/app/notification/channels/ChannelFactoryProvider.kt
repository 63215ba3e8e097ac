/*
 * Maps a channel id to the factory whose CHANNEL_ID matches it, passing the id and resources
 * along. Any other id, including an empty one, yields null.
 */
package app.notification.channels

import android.content.res.Resources

class ChannelFactoryProvider(val resources: Resources) {

    fun getChannelFactory(id: String): ChannelFactory? {
        return when (id) {
            InteractionChannelFactory.CHANNEL_ID -> InteractionChannelFactory(id, resources)
            PromotionChannelFactory.CHANNEL_ID -> PromotionChannelFactory(id, resources)
            MessageChannelFactory.CHANNEL_ID -> MessageChannelFactory(id, resources)
            InAppChannelFactory.CHANNEL_ID -> InAppChannelFactory(id, resources)
            else -> null
        }
    }

}
