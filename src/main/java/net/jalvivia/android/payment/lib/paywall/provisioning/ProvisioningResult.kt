/*
 * Two-state provisioning outcome: success or error, carrying no further detail.
 */
package net.jalvivia.android.payment.lib.paywall.provisioning

sealed class ProvisioningResult {
    data object Success : ProvisioningResult()
    data object Error : ProvisioningResult()
}
