/*
 * Supplies chip colors as Compose State values chosen from the enable and checked flags, through
 * one interface and three object implementations. Each method first picks a Color and then wraps
 * it with rememberUpdatedState. The returned State therefore stays the same object across
 * recompositions, while its value follows the latest flags. Wherever both flags are tested,
 * checked is tested before enable.
 */
package design.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

interface ChipColors {

    @Composable
    fun mainColor(enable: Boolean, checked: Boolean): State<Color>

    @Composable
    fun bgColor(enable: Boolean, checked: Boolean): State<Color>

    @Composable
    fun iconColor(enable: Boolean, checked: Boolean): State<Color>

    @Composable
    fun borderColor(enable: Boolean, checked: Boolean): State<Color>

    object ChipDefaultColors : ChipColors {
        @Composable
        override fun mainColor(enable: Boolean, checked: Boolean): State<Color> {
            // Checked is tested first, so a checked but disabled chip still gets checkedContent
            // rather than info.
            val color = when {
                checked -> AppTheme.colors.checkedContent
                enable -> AppTheme.colors.primary
                else -> info
            }
            // Callers holding this State see the new color after a flag change without a new State
            // being created.
            return rememberUpdatedState(color)
        }

        @Composable
        override fun bgColor(enable: Boolean, checked: Boolean): State<Color> {
            // enable is not read here, so a disabled chip has the same background as an enabled
            // one in the same checked state.
            val color = if (checked) AppTheme.colors.checkedBackground else AppTheme.colors.chipBackground
            return rememberUpdatedState(color)
        }

        @Composable
        override fun iconColor(enable: Boolean, checked: Boolean): State<Color> =
            mainColor(enable, checked)

        @Composable
        override fun borderColor(enable: Boolean, checked: Boolean): State<Color> {
            // Both unchecked branches yield onSurface, so only checked changes the border, and it
            // changes it to Color.Unspecified.
            val color = when {
                checked -> Color.Unspecified
                enable -> onSurface
                else -> onSurface
            }
            return rememberUpdatedState(color)
        }

    }

    /**
     * Every method ignores both flags, so this chip looks the same in every state.
     */
    object ChipAddColors : ChipColors {
        @Composable
        override fun mainColor(enable: Boolean, checked: Boolean): State<Color> {
            return rememberUpdatedState(AppTheme.colors.primary)
        }

        @Composable
        override fun bgColor(enable: Boolean, checked: Boolean): State<Color> {
            return rememberUpdatedState(onSurface)
        }

        @Composable
        override fun iconColor(enable: Boolean, checked: Boolean): State<Color> {
            return mainColor(enable, checked)
        }

        @Composable
        override fun borderColor(enable: Boolean, checked: Boolean): State<Color> {
            return rememberUpdatedState(onSurface)
        }

    }

    /**
     * Unlike the default set, an unchecked chip here gets a Color.Unspecified background.
     */
    object ChipCheckboxColors : ChipColors {
        @Composable
        override fun mainColor(enable: Boolean, checked: Boolean): State<Color> {
            val color =
                if (checked) AppTheme.colors.checkedContent else if (enable) AppTheme.colors.primary else info
            return rememberUpdatedState(color)
        }

        @Composable
        override fun bgColor(enable: Boolean, checked: Boolean): State<Color> {
            val color = if (checked) AppTheme.colors.checkedBackground else Color.Unspecified
            return rememberUpdatedState(color)
        }

        @Composable
        override fun iconColor(enable: Boolean, checked: Boolean): State<Color> {
            // For example, enable true and checked false gives onSurface here but primary from
            // mainColor, so icon and content differ in that state.
            val color = if (checked) AppTheme.colors.checkedContent else if (enable) onSurface
            else info
            return rememberUpdatedState(color)
        }

        @Composable
        override fun borderColor(enable: Boolean, checked: Boolean): State<Color> {
            val color: Color = when {
                checked -> Color.Unspecified
                enable -> onSurface
                else -> onSurface
            }
            return rememberUpdatedState(color)
        }

    }
}
