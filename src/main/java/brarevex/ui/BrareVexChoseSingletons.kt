/*
 * Holds one fixed composable lambda that shows BrareVexFirst with the first preview state, cast to
 * Choice, and no-op callbacks.
 */
package brarevex.ui

import androidx.compose.runtime.Composable
import brarevex.R
import app.brarevex.BrareVexState

internal object BrareVexChoseSingletons {
    val contentLambda: @Composable () -> Unit = {
        BrareVexFirst(
            state = BrareVexStatePreviewProvider().values.elementAt(0) as BrareVexState.Choice,
            gameRuleString = R.string.audio_game_rule,
            onHoldChange = { _, _ -> },
            onTextChange = { _, _ -> },
        )
    }
}
