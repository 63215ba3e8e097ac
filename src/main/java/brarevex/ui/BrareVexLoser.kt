/*
 * Shows the result screen for a Loser state: a title with the chosen member's nickname, that
 * member's avatar, and a column of action buttons. Both discover buttons send onDiscoverProfile a
 * Chooser tag with an aboId: HIS with memberChoice's id, or OTHER with memberOther's id. A
 * microphone button calls onAddMyVoice and appears only when iHaveAudio is false. The last button
 * calls onReplay. Everything comes from the state passed in, and the composable holds no state of
 * its own.
 */
package brarevex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import brarevex.R
import design.compose.AppButton
import design.compose.AppTheme
import design.compose.secondary
import design.compose.white
import designsystem.SmallButton
import app.brarevex.BrareVexState
import app.brarevex.BrareVexState.Chooser

@Composable
fun BrareVexLoser(
    state: BrareVexState.Loser,
    onDiscoverProfile: (chooser: Chooser, aboId: String) -> Unit,
    onAddMyVoice: () -> Unit,
    onReplay: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center
    ) {
        // The string resource is used as a format template and the nickname fills its placeholder.
        // For example, a template of "%s won" with nickname X reads "X won". Extra arguments are
        // ignored if the template has no placeholder.
        Text(
            text = stringResource(id = R.string.audio_game_loser_title).format(state.memberChoice.nickname),
            modifier = Modifier.padding(top = 24.dp).padding(horizontal = 32.dp).align(Alignment.CenterHorizontally),
            color = white,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline,
        )
        // The first picture's URL is used; an empty string is passed when the member has no
        // pictures.
        ProfileAvatar(
            imageAlpha = 1f,
            link = state.memberChoice.picturesEntity.picturesList.firstOrNull()?.url ?: "",
            modifier = Modifier.padding(top = 24.dp).align(Alignment.CenterHorizontally)
        )
        // Buttons share the width of the widest one
        Column(
            modifier = Modifier.width(IntrinsicSize.Max).padding(top = 16.dp).align(Alignment.CenterHorizontally)
        ) {
            // The lambda captures this composition's state, so a click reports memberChoice's
            // aboId under HIS.
            SmallButton(
                onClick = { onDiscoverProfile(Chooser.HIS, state.memberChoice.aboId) },
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                colors = AppButton.colorPrimary()
            ) {
                Text(
                    text = stringResource(id = R.string.discover_her_space),
                    style = AppTheme.typography.button,
                )
            }
            // The same callback serves memberOther, tagged OTHER, so the caller tells the two
            // profiles apart by the enum value and not by comparing ids.
            SmallButton(
                onClick = { onDiscoverProfile(Chooser.OTHER, state.memberOther.aboId) },
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                colors = AppButton.colorPrimary()
            ) {
                Text(
                    text = stringResource(id = R.string.discover_his_space),
                    style = AppTheme.typography.button,
                )
            }
            // When iHaveAudio is true this button is not composed at all, so it also drops out of
            // the shared-width measurement. The column can then narrow to the widest remaining
            // button.
            if (state.iHaveAudio.not()) {
                SmallButton(
                    onClick = onAddMyVoice,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = true,
                    colors = AppButton.colorTertiary(),
                ) {
                    // A null contentDescription marks the icon as decorative for accessibility,
                    // since the label already names the action.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_mic),
                        contentDescription = null,
                        tint = white
                    )
                    Text(
                        text = stringResource(id = R.string.add_my_voice),
                        style = AppTheme.typography.button,
                        modifier = Modifier.padding(horizontal = 6.dp),
                    )
                }
            }
            // Replay stays last and uses the tertiary coloured style, which sets it apart from the
            // primary discover buttons.
            SmallButton(
                onClick = onReplay,
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                colors = AppButton.colorTertiaryColored(),
            ) {
                Text(
                    text = stringResource(id = R.string.guess_another_voice),
                    style = AppTheme.typography.button,
                )
            }
        }
    }
}

/**
 * With iHaveAudio false the preview shows all four buttons, in the French locale.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000, locale = "fr")
@Composable
fun BrareVexLoserPreview() {
    AppTheme {
        Surface(
            color = secondary,
            contentColor = white,
        ) {
            // All callbacks are no-ops here, so clicks in the preview do nothing.
            BrareVexLoser(
                state = BrareVexState.Loser(
                    memberChoice = sampleProfileOne,
                    memberOther = sampleProfileTwo,
                    iHaveAudio = false
                ),
                onDiscoverProfile = { _, _ -> },
                onAddMyVoice = { },
                onReplay = { },
            )
        }
    }
}
