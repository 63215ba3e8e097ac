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
import designsystem.LightTextColor
import designsystem.PreviewTheme
import designsystem.SmallButton

/**
 * Winner screen for a finished audio game, showing the picked member with actions to open their
 * profile, add a voice, or replay.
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
        // The title resource is a format string filled with the member's name through
        // String.format, so it must hold exactly one placeholder.
        Text(
            text = stringResource(R.string.audio_game_winner_title).format(
                state.member.name
            ),
            color = LightTextColor,
            style = AppTheme.typography.heading,
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 32.dp)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
        )
        // details
        Row(modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally)) {
            // The chips are display only, and an empty onCheckedChange keeps them from toggling.
            Chip(
                icon = R.drawable.ic_winner_detail,
                text = stringResource(R.string.audio_game_winner_detail).format(state.member.age),
                onCheckedChange = {},
            )
            // With no distance the chip still renders, with an empty label.
            Chip(
                icon = R.drawable.ic_winner_distance,
                text = state.member.distance?.label ?: "",
                onCheckedChange = {},
                modifier = Modifier.padding(start = 8.dp)
            )
        }
        // Uses the first photo only; with no photos the URL is an empty string. Size is passed as
        // a negative dp value, whose meaning is left to ProfileAvatar.
        ProfileAvatar(
            photoUrl = state.member.photos.items.firstOrNull()?.url ?: "",
            size = (-3).dp,
            modifier = Modifier.padding(top = 24.dp).align(Alignment.CenterHorizontally)
        )
        Column(modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally)) {
            SmallButton(
                label = {
                    Text(text = stringResource(R.string.audio_game_discover_profile))
                },
                primary = true,
                onClick = { onDiscoverProfile(state.member.id) },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                colors = AppButton.colorPrimary()
            )
            // The add-voice button appears only when the user has no audio yet, so the column
            // holds two or three buttons.
            if(state.iHaveAudio.not()) {
                SmallButton(
                    label = {
                        Text(text = stringResource(R.string.audio_game_add_my_voice))
                    },
                    primary = true,
                    onClick = onAddMyVoice,
                    modifier = Modifier,
                    colors = AppButton.colorSecondary()
                )
            }
            SmallButton(
                label = {
                    Text(text = stringResource(R.string.audio_game_replay))
                },
                onClick = onReplay,
                primary = true,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                colors = AppButton.colorTertiaryColored()
            )
        }
    }
}

@Composable
@Preview(
    showBackground = true,
    locale = "fr",
    backgroundColor = 0xFF000000,
)
/**
 * Takes the first Winner from the preview provider; first() throws if the provider supplies none.
 */
private fun BrareVexWinnerPreview() {
    PreviewTheme {
        BrareVexWinner(
            state = BrareVexStatePreviewProvider().values
                .filterIsInstance<BrareVexState.Winner>()
                .first(),
            onDiscoverProfile = {},
            onAddMyVoice = {},
            onReplay = {},
        )
    }
}
