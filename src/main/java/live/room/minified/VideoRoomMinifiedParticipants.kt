/*
 * Draws a compact summary of video room participants that depends on how many there are. Zero
 * shows a warning text, one shows a single avatar card, and two or three show all cards
 * overlapping. Four or more show the first three overlapping next to a label that counts the rest.
 * Each card loads the participant picture asynchronously and shows a placeholder drawable until it
 * loads.
 */
package live.room.minified

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import components.OverlappingRow

/**
 * Renders one 32dp avatar inside a card with rounded corners and a 2dp black border. The image
 * request uses the participant's picture as its data and the participant's placeholder resource
 * while loading.
 */
@Composable
private fun ParticipantCard(participant: ParticipantViewData) {
    Card(
        shape = RoundedCornerShape(24),
        border = BorderStroke(2.dp, androidx.compose.ui.graphics.Color.Black),
    ) {
        // A null contentDescription marks the avatar as decorative for accessibility services.
        Image(
            modifier = Modifier.size(32.dp),
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(participant.picture)
                    .placeholder(participant.placeholder)
                    .build(),
            ),
            contentDescription = null,
        )
    }
}

@Composable
@Preview
fun VideoRoomMinifiedParticipants(
    modifier: Modifier = Modifier,
    @PreviewParameter(ParticipantsPreviewParameterProvider::class) participants: List<ParticipantViewData>,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The else branch handles four or more participants.
        when (participants.size) {
            0 -> {
                Text(
                    text = stringResource(R.string.video_room_minified_no_participant_warning_title),
                    textAlign = TextAlign.Center,
                )
            }
            1 -> {
                ParticipantCard(participants.first())
            }
            // Every participant is drawn here, each as its own card.
            2, 3 -> {
                OverlappingRow(
                    weight = 0.5f,
                ) {
                    participants.forEach {
                        ParticipantCard(it)
                    }
                }
            }

            else -> {
                // Only the first three participants are shown, the rest is summed up in a label
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    OverlappingRow(
                        weight = 0.5f,
                    ) {
                        participants.take(3).forEach {
                            ParticipantCard(it)
                        }
                    }
                    Text(
                        text = stringResource(R.string.video_room_participants_carousel_others_label).format(participants.size - 3),
                        modifier = Modifier.padding(start = 4.dp),
                    )
                }
            }
        }
    }
}

/**
 * Sample participant with a null picture, so only the person icon placeholder can appear for it.
 */
private val defaultParticipant = ParticipantViewData(
    picture = null,
    placeholder = R.drawable.ic_person_24dp,
)
