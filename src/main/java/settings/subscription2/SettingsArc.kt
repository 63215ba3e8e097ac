/*
 * Carries an optional status text and a required cancellability flag.
 */
package settings.subscription2

data class SettingsArc(
    val status: String? = null,
    val isCancellable: Boolean
)
