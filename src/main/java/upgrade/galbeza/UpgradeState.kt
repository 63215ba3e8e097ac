/*
 * The three possible results of the quota check: upgrade with a rewritten message, failure, or no
 * remaining quota.
 */
package upgrade.galbeza

import conversation2.SendMessage

sealed class UpgradeState {
    data class DoUpgrade(val upgradedMessage: SendMessage) : UpgradeState()
    object UpgradeFailed : UpgradeState()
    object NoStock : UpgradeState()
}
