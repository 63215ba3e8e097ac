package logging.consent

import app.tracker.PushChannel
import logging.Logger

/**
 * Forwards every call to [decorated]; the alias is only forwarded when consent is given.
 */
class ConsentGatedLogger(
    private val decorated: PushChannel,
    private val consent: () -> Boolean?
) : PushChannel {
    override fun setOptIn(optIn: Boolean?) = decorated.setOptIn(optIn)
    override fun setTag(tag: String?) = decorated.setTag(tag)
    /**
     * Only an explicit true forwards the alias; false and null both drop it and log instead.
     */
    override fun setAlias(alias: String?) =
        if (consent() == true) decorated.setAlias(alias) else Logger.withTag("Consent").debug("Ignoring UserActionsLogger.setId")
}
