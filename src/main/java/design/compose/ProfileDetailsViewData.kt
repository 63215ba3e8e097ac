/*
 * Immutable profile details: name, description, online and premium flags, and optional
 * verified-status item.
 */
package design.compose

data class ProfileDetailsViewData(
    val name: String,
    val description: String,
    val isOnline: Boolean = false,
    val isPremium: Boolean = false,
    val verifiedStatus: TabItem? = null
)
