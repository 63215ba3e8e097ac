/*
 * Chooses how an outgoing message is sent and reports the choice through the display callback. The
 * upgrade is offered only when upgrading is allowed, the type is "text", the content has at least
 * 85 characters and the counter has reached INITIAL_COUNTER. If any check fails, the message is
 * sent normally.
 */
package galbeza

import androidx.lifecycle.ViewModel
import conversation2.SendMessage

class UpgradeGalbeZaViewModel(
    private val upgradeGalbeZaState: UpgradeGalbeZaState
) : ViewModel() {

    fun sendMessage(
        sendMessage: SendMessage,
        canUpgradeToGalbeZa: Boolean,
        display: (action: UpgradeGalbeZaAction) -> Unit
    ) {
        return if (!canUpgradeToGalbeZa) {
            display(UpgradeGalbeZaAction.SendNormally(sendMessage))
        } else if (sendMessage.type != "text") {
            display(UpgradeGalbeZaAction.SendNormally(sendMessage))
        } else if (sendMessage.content.length < UpgradeConstants.UPGRADE_TEXT_LENGTH) {
            display(UpgradeGalbeZaAction.SendNormally(sendMessage))
        } else if (upgradeGalbeZaState.counter < UpgradeGalbeZaState.INITIAL_COUNTER) {
            display(UpgradeGalbeZaAction.SendNormally(sendMessage))
        } else {
            display(UpgradeGalbeZaAction.UpgradeToGalbeZa(sendMessage))
            // After the reset to 0, long texts are sent normally until the counter is incremented
            // back up to 4.
            upgradeGalbeZaState.resetCounter()
        }
    }

}
