/*
 * Defines the two fixed looks of an interactions badge, off and on, each bundling visibility,
 * button colors, border and clickability, so a caller switches the whole appearance by picking one
 * object. Off is hidden, clickable and outlined with a 2dp border. On is visible, not clickable
 * and has a zero-width border.
 */
package design.compose.interactions_button

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import design.compose.AppTheme
import design.compose.badgeOffContent
import design.compose.badgeOffDisabledContent
import design.compose.badgeOnBackground
import design.compose.badgeOnContent
import design.compose.disabledBackground
import design.compose.onSurface
import design.compose.transparentDark
import design.compose.warning
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults

/**
 * Sealed, so a when over the state can cover BadgeOff and BadgeOn without an else branch.
 */
internal sealed interface InteractionsBadgeState{
    val isVisible : Boolean
    /**
     * Composable because some of its colors are read from AppTheme.colors, which needs a
     * composition.
     */
    @Composable
    fun getTint(): ButtonColors
    val border: BorderStroke
    val isClickable: Boolean

    object BadgeOff: InteractionsBadgeState{
        override val isVisible: Boolean = false
        // Background, content, disabled background, disabled content.
        @Composable
        override fun getTint(): ButtonColors = ButtonDefaults.buttonColors(
            transparentDark,
            AppTheme.colors.badgeOffContent,
            disabledBackground,
            AppTheme.colors.badgeOffDisabledContent
        )
        override val isClickable: Boolean = true
        /**
         * Built once, when the object is first used, and shared by every caller.
         */
        override val border: BorderStroke =
            BorderStroke(2.dp, SolidColor(onSurface))
    }

    object BadgeOn: InteractionsBadgeState{
        override val isVisible: Boolean = true
        // Background, content, disabled background, disabled content.
        @Composable
        override fun getTint(): ButtonColors = ButtonDefaults.buttonColors(
            AppTheme.colors.badgeOnBackground,
            AppTheme.colors.badgeOnContent,
            onSurface,
            warning
        )
        /**
         * BadgeOn is the one state that reports false here.
         */
        override val isClickable: Boolean = false
        /**
         * A zero-width transparent border keeps the border non-null in both states, so callers can
         * apply it without a null check.
         */
        override val border: BorderStroke = BorderStroke(0.dp, SolidColor(transparentDark))
    }
}
