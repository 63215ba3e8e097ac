/*
 * Callbacks through which the local member's row reports that it was bound and its current
 * microphone and camera state.
 */
package videoroom.participant

interface MemberMeListener {
    fun onMeBound()

    fun onMeSpeakerChanged(
        enabled: Boolean,
        contentDescription: String,
        clickAction: String,
    )

    fun onMeVideoChanged(
        enabled: Boolean,
        contentDescription: String,
        clickAction: String,
    )
}
