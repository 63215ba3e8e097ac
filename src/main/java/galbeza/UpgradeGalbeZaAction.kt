/*
 * The two outcomes handed to the display callback; each carries the message unchanged.
 */
package galbeza

import conversation2.SendMessage

sealed class UpgradeGalbeZaAction {

    data class UpgradeToGalbeZa(val message: SendMessage) : UpgradeGalbeZaAction()

    data class SendNormally(val message: SendMessage) : UpgradeGalbeZaAction()

}
