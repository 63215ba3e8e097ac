/*
 * Draws the game's winner screen from a BrareVexState.Winner: a centered title with the member's
 * nickname, age and distance chips, the first photo as avatar, then a column of action buttons.
 * The state is only read. Each button hands off to a caller callback, and the profile button
 * passes the member's aboId. A private preview shows it on black in French.
 */
package brarevex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import brarevex.R
import app.brarevex.BrareVexState
import design.compose.AppButton
import design.compose.AppTheme
import design.compose.Chip
import design.compose.white
import designsystem.SmallButton

/**
 * Stateless: every value comes from state and every click goes to a caller callback. The modifier
 * applies only to the outer full-width column.
 */
@Composable
fun BrareVexWinner(
    state: BrareVexState.Winner,
    onDiscoverProfile: (String) -> Unit,
    onAddMyVoice: () -> Unit,
    onReplay: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Center,
        modifier = modifier.fillMaxWidth()
    ) {
        // The title resource is a format pattern filled with the nickname, so it needs a matching
        // placeholder. The two padding calls stack top and horizontal insets.
        Text(
            text = stringResource(R.string.audio_game_winner_title).format(
                state.member.nickname
            ),
            color = white,
            style = AppTheme.typography.headline,
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 32.dp)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
        )
        // details
        Row(modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally)) {
            // These chips only display data: onChecked is a no-op, and the age is formatted into
            // the detail resource the same way as the title.
            Chip(
                icon = R.drawable.ic_winner_detail,
                label = stringResource(R.string.audio_game_winner_detail).format(state.member.age),
                onChecked = {},
            )
            // A null distance gives an empty label, but the chip is still drawn.
            Chip(
                icon = R.drawable.ic_winner_distance,
                label = state.member.distance?.distance ?: "",
                onChecked = {},
                modifier = Modifier.padding(start = 8.dp)
            )
        }
        // Uses the first photo only; with no photos the URL is an empty string.
        ProfileAvatar(
            imageAlpha = 1f,
            link = state.member.picturesEntity.picturesList.firstOrNull()?.url ?: "",
            modifier = Modifier.padding(top = 24.dp).align(Alignment.CenterHorizontally)
        )
        Column(modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally)) {
            // Passes only the aboId, so the caller has to find the profile from that id.
            SmallButton(
                onClick = { onDiscoverProfile(state.member.aboId) },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                colors = AppButton.colorPrimary()
            ) {
                Text(text = stringResource(R.string.audio_game_discover_profile))
            }
            // Shown only when iHaveAudio is false; otherwise the column holds just the discover
            // and replay buttons.
            if(state.iHaveAudio.not()) {
                SmallButton(
                    onClick = onAddMyVoice,
                    modifier = Modifier,
                    colors = AppButton.colorSecondary()
                ) {
                    Text(text = stringResource(R.string.audio_game_add_my_voice))
                }
            }
            SmallButton(
                onClick = onReplay,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                colors = AppButton.colorTertiaryColored()
            ) {
                Text(text = stringResource(R.string.audio_game_replay))
            }
        }
    }
}

@Composable
@Preview(
    showBackground = true,
    locale = "fr",
    backgroundColor = 0xFF000000,
)
private fun BrareVexWinnerPreview() {
    AppTheme {
        // Uses the first Winner among the provider's values; first() throws if there is none,
        // which breaks the preview.
        BrareVexWinner(
            state = BrareVexPreviewProvider().values
                .filterIsInstance<BrareVexState.Winner>()
                .first(),
            onDiscoverProfile = {},
            onAddMyVoice = {},
            onReplay = {},
        )
    }
}
