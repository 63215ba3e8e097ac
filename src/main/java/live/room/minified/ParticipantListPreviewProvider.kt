/*
 * Supplies Compose previews with a fixed set of participant lists, one preview for each list.
 */
package live.room.minified

import androidx.compose.ui.tooling.preview.CollectionPreviewParameterProvider

/**
 * The five lists have sizes zero to four; only the single-entry list uses firstParticipant, and
 * the larger ones repeat defaultParticipant.
 */
internal class ParticipantListPreviewProvider : CollectionPreviewParameterProvider<List<MinifiedPariticipantViewData>>(
    listOf(
        emptyList(),
        listOf(
            firstParticipant
        ),
        listOf(
            defaultParticipant,
            defaultParticipant,
        ),
        listOf(
            defaultParticipant,
            defaultParticipant,
            defaultParticipant,
        ),
        listOf(
            defaultParticipant,
            defaultParticipant,
            defaultParticipant,
            defaultParticipant,
        )
    )
)
