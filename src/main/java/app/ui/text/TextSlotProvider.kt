package app.ui.text

import incognito.onboarding.callbacks.CallMessageBinderFactory
import incognito.onboarding.callbacks.CallMessageCellBinder

/**
 * Hands out one shared TextSlot, so every caller of getViewMessagePlugin gets the same binder.
 */
class TextSlotProvider : CallMessageBinderFactory {

    /**
     * Exposed as a plain field to Java callers instead of through a getter.
     */
    @JvmField
    val slot = TextSlot()

    override fun getViewMessagePlugin(): CallMessageCellBinder = slot

}
