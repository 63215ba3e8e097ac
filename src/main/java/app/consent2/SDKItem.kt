/*
 * Holds one entry's id, name, optional description and ConsentState as an immutable value.
 */
package app.consent2

data class SDKItem(
    val id: String,
    val name: String,
    val description: String?,
    val consentState: ConsentState
)
