package video.call.cta

/**
 * Loads the call-to-action of a video call with the given member.
 */
interface CtaInteractor {
    operator fun get(memberId: String)
}
