/*
 * Keeps two fixed composable lambdas: a button label that shows the end-game string in light text,
 * and a BrareVexEndButton whose click does nothing.
 */
package brarevex.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import brarevex.R
import design.compose.AppTheme
import designsystem.LightTextColor

internal object BrareVexEndSingletons {
    /**
     * The RowScope receiver lets this be passed where a button expects row content; padding puts 8
     * dp before the text.
     */
    val smallButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.audio_game_end_button),
            color = LightTextColor,
            style = AppTheme.typography.button,
            modifier = Modifier.padding(start = 8.dp)
        )
    }

    val secondaryContent: @Composable () -> Unit = { BrareVexEndButton(onClick = {}) }
}
