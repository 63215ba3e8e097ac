package design.compose.interactions_button

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import design.compose.AppTheme
import design.compose.disabledBackground
import design.compose.onSurface
import design.compose.transparentDark
import design.compose.warning
import g2.a0_2
import g2.z_2

/**
 * Badge look per state; an on badge is visible but not clickable, an off badge is hidden but
 * clickable.
 */
internal sealed interface InteractionsBadgeState{
    val isVisible : Boolean
    /**
     * Composable because the colors come from AppTheme.
     */
    @Composable
    fun getTint(): z_2
    val border: BorderStroke
    val isClickable: Boolean

    /**
     * Off state keeps a 2dp onSurface border.
     */
    object BadgeOff: InteractionsBadgeState{
        override val isVisible: Boolean = false
        // Background, content, disabled background, disabled content.
        @Composable
        override fun getTint(): z_2 = a0_2.a(
            transparentDark,
            AppTheme.colors.badgeOffContent,
            disabledBackground,
            AppTheme.colors.badgeOffDisabledContent
        )
        override val isClickable: Boolean = true
        override val border: BorderStroke =
            BorderStroke(2.dp, SolidColor(onSurface))
    }

    /**
     * On state uses a zero-width transparent border, so no outline is drawn.
     */
    object BadgeOn: InteractionsBadgeState{
        override val isVisible: Boolean = true
        // Background, content, disabled background, disabled content.
        @Composable
        override fun getTint(): z_2 = a0_2.a(
            AppTheme.colors.badgeOnBackground,
            AppTheme.colors.badgeOnContent,
            onSurface,
            warning
        )
        override val isClickable: Boolean = false
        override val border: BorderStroke = BorderStroke(0.dp, SolidColor(transparentDark))
    }
}
