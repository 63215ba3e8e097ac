/*
 * Models the game's states as a closed hierarchy: Empty, a loss holding the chosen and the other
 * member, a win holding one member, and an Outcome that is Initial or a Success carrying members
 * and audio.
 */
package app.brarevex

import app.audio.prompt.ElneTorViewData

sealed class BrareVexState {
    object Empty : BrareVexState()
    data class Loser(
        val memberChoice: BrareVexMember,
        val memberOther: BrareVexMember,
        val iHaveAudio: Boolean,
    ) : BrareVexState()
    data class Winner(
        val member: BrareVexMember,
        val iHaveAudio: Boolean,
    ) : BrareVexState()
    /**
     * Because Outcome is sealed, a when over it is exhaustive with only Initial and Success.
     */
    sealed class Outcome : BrareVexState() {
        object Initial : Outcome()
        data class Success(
            val members: List<BrareVexMember>,
            val audio: ElneTorViewData?,
            val aboIdForAudio: String,
            val iHaveAudio: Boolean,
        ) : Outcome()
    }
    enum class Chooser {
        HIS,
        OTHER,
    }
    enum class Phase {
        CHOICE,
        WINNER,
        LOSER,
        END,
    }
}
