package brarevex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.brarevex.BrareVexState
import brarevex.R
import design.compose.AppButton
import design.compose.AppTheme
import design.compose.white
import designsystem.SmallButton

/**
 * The choice card of a round: the rule, a button playing the audio prompt of one of the members,
 * and the members' pictures; tapping a picture answers whose voice it was. While the round loads
 * (Initial) only the rule is shown.
 */
@Composable
fun BrareVexFirst(
    state: BrareVexState.Outcome,
    titleRes: Int,
    onPlayer: (audioId: String, aboId: String) -> Unit,
    onChoice: (audioId: String, aboId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.padding(top = 24.dp).padding(horizontal = 32.dp).align(Alignment.CenterHorizontally),
            color = white,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline,
        )
        if (state is BrareVexState.Outcome.Success) {
            val audioId = state.audio?.audioId.orEmpty()
            SmallButton(
                onClick = { onPlayer(audioId, state.aboIdForAudio) },
                modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally),
                colors = AppButton.colorPrimary()
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_mic),
                    contentDescription = null,
                )
                Text(
                    text = state.audio?.promptTitle.orEmpty(),
                    style = AppTheme.typography.button,
                    modifier = Modifier.padding(horizontal = 6.dp),
                )
            }
            Row(
                modifier = Modifier.padding(top = 24.dp).align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                state.members.take(2).forEach { member ->
                    ProfileAvatar(
                        imageAlpha = 1f,
                        link = member.picturesEntity.picturesList.firstOrNull()?.url ?: "",
                        memberName = member.nickname,
                        onClickAvatar = { onChoice(audioId, member.aboId) },
                    )
                }
            }
        }
    }
}
