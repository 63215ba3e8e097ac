/*
 * Shows the end-of-game screen: a centered illustration, a white title, a light-gray subtitle and
 * one primary button labelled with view_my_profile, whose tap goes straight to onFeed. The screen
 * keeps no state. Text and image come from resources at composition, and the preview puts it on a
 * secondary-coloured surface.
 */
package brarevex.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import brarevex.R
import design.compose.AppButton
import design.compose.AppTheme
import design.compose.grayLight
import design.compose.secondary
import design.compose.white
import designsystem.SmallButton

@Composable
fun BrareVexEnd(
    onFeed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier reaches only this outer column, with fillMaxSize chained on. Each
    // child starts from a fresh Modifier, so the caller's padding never reaches the children.
    // Center arrangement stacks everything mid-screen.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center
    ) {
        // Column children are start-aligned by default, so each one needs align to be centered.
        Image(
            painter = painterResource(id = R.drawable.audio_game_end_illustration),
            contentDescription = "",
            modifier = Modifier.padding(top = 24.dp).padding(horizontal = 32.dp).align(Alignment.CenterHorizontally),
        )
        // Only the title gets top padding, so the subtitle sits right under it.
        Text(
            text = stringResource(id = R.string.audio_game_end_title),
            modifier = Modifier.padding(top = 24.dp).padding(horizontal = 32.dp).align(Alignment.CenterHorizontally),
            color = white,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline,
        )
        Text(
            text = stringResource(id = R.string.audio_game_end_subtitle),
            modifier = Modifier.padding(horizontal = 32.dp).align(Alignment.CenterHorizontally),
            color = grayLight,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline,
        )
        // onFeed is passed unchanged, so each tap calls it once.
        SmallButton(
            onClick = onFeed,
            modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally),
            enabled = true,
            colors = AppButton.colorPrimary()
        ) {
            Text(
                text = stringResource(id = R.string.view_my_profile),
                style = AppTheme.typography.button,
                modifier = Modifier.padding(horizontal = 12.dp),
            )
        }
    }
}

/**
 * The French locale makes the preview resolve strings as on a French device.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000, locale = "fr")
@Composable
fun BrareVexEndPreview() {
    AppTheme {
        Surface(
            color = secondary,
            contentColor = white,
        ) {
            BrareVexEnd(
                onFeed = { },
            )
        }
    }
}
