/*
 * Represents one session participant, either the local user or another member, through the same
 * six abstract fields. In both variants every boolean defaults to false, so only the session and
 * user ids must be given.
 */
package app.session.member

sealed class MemberState {

    abstract val sessionId: String
    abstract val userId: String
    abstract val isAudioEnabled: Boolean
    abstract val isVideoEnabled: Boolean
    abstract val isModerator: Boolean
    abstract val isDisconnected: Boolean

    data class MemberMe(override val sessionId: String, override val userId: String,
                        override val isAudioEnabled: Boolean = false,
                        override val isVideoEnabled: Boolean = false,
                        override val isModerator: Boolean = false,
                        override val isDisconnected: Boolean = false)
        : MemberState()

    /**
     * The extra flags are mutable constructor properties, so they still count in equals and
     * hashCode, and changing one in place alters equality.
     */
    data class Member(override val sessionId: String, override val userId: String,
                      override val isAudioEnabled: Boolean = false,
                      override val isVideoEnabled: Boolean = false,
                      override val isModerator: Boolean = false,
                      override val isDisconnected: Boolean = false,
                      var isMutedByMe: Boolean = false,
                      var isSelected: Boolean = false,
                      var isLiked: Boolean = false,
                      var isBlocked: Boolean = false)
        : MemberState()
}
