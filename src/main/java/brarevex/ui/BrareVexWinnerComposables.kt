/*
 * Provides prebuilt composable lambdas: three pieces of row content that draw a text label, two of
 * them with an icon before it, and a preview that renders BrareVexWinner with no-op callbacks.
 * Each public val wraps a private holder object's content lambda in composableLambdaInstance under
 * a fixed integer key with tracking off, so callers share one lambda instance. The row pieces are
 * RowScope extensions because they use RowScope's align to center children vertically, so they can
 * only be placed inside a Row.
 */
package brarevex.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brarevex.BrareVexState
import brarevex.R
import design.compose.AppTheme
import design.compose.primary
import design.compose.white

object BrareVexWinnerComposables {

    /**
     * The four keys are distinct integers, and changing one changes the group identity Compose
     * records for that lambda.
     */
    val labelComposable = composableLambdaInstance(
        key = -103358136,
        tracked = false,
        block = LabelComposable.content,
    )

    val iconLabelComposable = composableLambdaInstance(
        key = 1_302_862_883,
        tracked = false,
        block = IconLabelComposable.content,
    )

    val captionComposable = composableLambdaInstance(
        key = 990_642_175,
        tracked = false,
        block = CaptionComposable.content,
    )

    /**
     * Initializing BrareVexWinnerComposables reads each holder's content, so all four nested
     * objects are initialized together with it.
     */
    val winnerPreviewComposable = composableLambdaInstance(
        key = -1_209_686_085,
        tracked = false,
        block = WinnerPreviewComposable.content,
    )

    private object LabelComposable {
        val content: @Composable RowScope.() -> Unit = { drawLabel() }

        @Composable
        fun RowScope.drawLabel() {
            // Text-only variant, drawn in the primary color with no icon and no leading padding.
            Text(
                text = stringResource(id = R.string.label_button_text),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = primary,
                style = AppTheme.typography.bodySmallStrong,
            )
        }
    }

    private object IconLabelComposable {
        val content: @Composable RowScope.() -> Unit = { drawIconLabel() }

        @Composable
        fun RowScope.drawIconLabel() {
            // With a null contentDescription, accessibility services skip the icon and the Text
            // beside it describes the control, and both use the info tint.
            Icon(
                painter = painterResource(id = R.drawable.icon_label_button_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                tint = AppTheme.colors.info,
            )
            // The 8 dp start padding sets the gap after the 20 dp icon.
            Text(
                text = stringResource(R.string.icon_label_button_text),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically),
                color = AppTheme.colors.info,
                style = AppTheme.typography.bodySmallStrong,
            )
        }
    }

    private object CaptionComposable {
        val content: @Composable RowScope.() -> Unit = { drawCaption() }

        @Composable
        fun RowScope.drawCaption() {
            // The icon is tinted primary while the text below is white, unlike the icon-label
            // variant, whose icon and text share one color.
            Icon(
                painter = painterResource(id = R.drawable.caption_button_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                tint = primary,
            )
            Text(
                text = stringResource(R.string.caption_button_text),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically),
                color = white,
                style = AppTheme.typography.bodySmallStrong,
            )
        }
    }

    private object WinnerPreviewComposable {
        /**
         * This lambda has no RowScope receiver, so it can be placed in any layout.
         */
        val content: @Composable () -> Unit = { drawWinnerPreview() }

        @Composable
        fun drawWinnerPreview() {
            // The second sample state is expected to be a winner
            BrareVexWinner(
                state = AudioService().values.elementAtOrNull(1) as BrareVexState.Winner,
                onDiscoverProfile = {},
                onReplay = {},
                onAddMyVoice = {},
            )
        }
    }
}
