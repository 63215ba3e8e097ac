/*
 * Builds Material button colors and elevations for the app's button styles. Every color factory
 * passes its choices through buttonColors, which forwards them unchanged to
 * ButtonDefaults.buttonColors. The styles therefore differ only in which AppTheme colors and which
 * directly referenced colors fill the enabled and disabled slots. The elevation pair gives callers
 * either Material's default elevation with a raised disabled state, or null.
 */
package design.compose

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object AppButton {

    /**
     * Button colors whose content color defaults to the one matching the background.
     */
    @Composable
    fun buttonColors(
        backgroundColor: Color,
        contentColor: Color = contentColorFor(backgroundColor),
        disabledBackgroundColor: Color,
        disabledContentColor: Color
    ): ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor
    )

    @Composable
    fun colorPrimary(): ButtonColors {
        return buttonColors(
            backgroundColor = AppTheme.colors.primaryLight,
            contentColor = AppTheme.colors.primary,
            disabledBackgroundColor = AppTheme.colors.primaryLight,
            disabledContentColor = info
        )
    }

    /**
     * Content color is left out here, so it falls back to
     * contentColorFor(AppTheme.colors.primary), which is the content color Material pairs with
     * that background.
     */
    @Composable
    fun colorPrimarySolid(): ButtonColors {
        return buttonColors(
            backgroundColor = AppTheme.colors.primary,
            disabledBackgroundColor = info,
            disabledContentColor = AppTheme.colors.disabledContent
        )
    }

    /**
     * Both disabled colors use alpha 0.25f, so a disabled button fades rather than switching hues.
     */
    @Composable
    fun colorSecondary(): ButtonColors {
        return buttonColors(
            backgroundColor = onSurface,
            contentColor = AppTheme.colors.secondary,
            disabledBackgroundColor = disabledSurface.copy(alpha = 0.25f),
            disabledContentColor = AppTheme.colors.secondary.copy(alpha = 0.25f)
        )
    }

    @Composable
    fun colorTertiary(): ButtonColors {
        return buttonColors(
            backgroundColor = transparentDark,
            contentColor = AppTheme.colors.text,
            disabledBackgroundColor = disabledTransparent,
            disabledContentColor = onBackground
        )
    }

    /**
     * Same as colorTertiary, except that the enabled content color is AppTheme.colors.primary
     * instead of text.
     */
    @Composable
    fun colorTertiaryColored(): ButtonColors {
        return buttonColors(
            backgroundColor = transparentDark,
            contentColor = AppTheme.colors.primary,
            disabledBackgroundColor = disabledTransparent,
            disabledContentColor = onBackground
        )
    }

    /**
     * Only the disabled elevation is overridden, to 2.dp, so the other states keep the
     * ButtonDefaults values.
     */
    @Composable
    fun elevation(): ButtonElevation = ButtonDefaults.elevation(
        disabledElevation = 2.dp
    )

    /**
     * Material's Button accepts a null elevation and then draws no shadow in any state.
     */
    @Composable
    fun noElevation(): ButtonElevation? = null
}
