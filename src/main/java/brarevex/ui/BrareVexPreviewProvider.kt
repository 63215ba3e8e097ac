/*
 * Gives previews that take a BrareVexState parameter a fixed set of sample states, and the preview
 * renders once for each value.
 */
package brarevex.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.audio.prompt.ElneTorViewData
import audiopromptcore.ElneTorStatus
import app.brarevex.BrareVexState

class BrareVexPreviewProvider : PreviewParameterProvider<BrareVexState> {
    /**
     * The getter builds a new sequence on every read and yields four states in order: a Success
     * outcome with both sample profiles and a VALIDATED audio, then a Winner, a Loser with the two
     * profiles swapped compared with BrareVexLoserPreview, and Empty.
     */
    override val values: Sequence<BrareVexState>
        get() = sequenceOf(
            BrareVexState.Outcome.Success(
                members = listOf(sampleProfileOne, sampleProfileTwo),
                audio = ElneTorViewData(
                    " Mon week-end idéal...",
                    "audioId",
                    100,
                    ElneTorStatus.VALIDATED,
                    null
                ),
                aboIdForAudio = "aboId1",
                iHaveAudio = false,
            ),
            BrareVexState.Winner(
                sampleProfileOne, false
            ),
            BrareVexState.Loser(
                memberChoice = sampleProfileTwo,
                memberOther = sampleProfileOne,
                iHaveAudio = false
            ),
            BrareVexState.Empty,
        )
}
