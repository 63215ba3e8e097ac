/*
 * Groups string constants for tracking: event names, request kinds and match kinds.
 */
package tracking

object InvitationConstants {

    object EventNames {
        const val declinedRequest = "Declined_Request"
        const val answerRequest = "Answer_Request"
        const val subscribeRequest = "Subscribe_Request"
        const val clickProfile = "Click_Profile"
        const val deleteRequest = "Delete_Request"
        /**
         * Unlike the capitalized names above, these two keys are lowercase, and the values are
         * used exactly as written.
         */
        const val profileBadgeVideoDisplay = "profile_badgevideo_display"
        const val profileBadgeAudioDisplay = "profile_badgeaudio_display"
        const val invitationPhotoTap = "InvitationPhoto_Tap"
    }

    object RequestKind {
        const val request = "REQUEST"
        const val badgeCall = "BadgeCall"
        const val galbeZa = "GalbeZa"
    }

    object MatchKind {
        const val regular = "Regular"
        /**
         * The constant name belleVo does not match its value "Mutual_Match", so search by the
         * value.
         */
        const val belleVo = "Mutual_Match"
        const val photo = "Photo"
    }

}
