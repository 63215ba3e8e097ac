/*
 * Keys load result: idle, or all three verification keys together.
 */
package verified

sealed class VerificationKeysState {
    object Idle : VerificationKeysState()
    data class Success(
        val deviceKey: String,
        val encryptionKey: String,
        val productionKey: String,
    ) : VerificationKeysState()
}
