/*
 * An immutable record of ICE server URLs with optional credentials and creation and expiry
 * timestamps.
 */
package app.media.audio

data class IceConfig(
    val urls: List<String>,
    val username: String?,
    val password: String?,
    val createdAt: Long,
    val expiredAt: Long
)
