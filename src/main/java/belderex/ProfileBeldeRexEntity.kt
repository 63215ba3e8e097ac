/*
 * Holds a nickname and video and audio call flags, both false by default.
 */
package belderex

data class ProfileBeldeRexEntity(
        val videoCallActivated: Boolean = false,
        val audioCallActivated: Boolean = false,
        val nickname: String
)
