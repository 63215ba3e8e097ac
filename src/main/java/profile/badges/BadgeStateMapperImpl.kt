/*
 * Copies the video call flag, audio call flag and nickname of a profile entity into a
 * BeldeRexViewState, field for field.
 */
package profile.badges

import belderex.ProfileBeldeRexEntity

class BadgeStateMapperImpl : BeldeRexFormatter {
    override fun toViewState(entity: ProfileBeldeRexEntity): BeldeRexViewState {
        return BeldeRexViewState(
            videoActivated = entity.videoCallActivated,
            audioActivated = entity.audioCallActivated,
            nickname = entity.nickname
        )
    }
}
