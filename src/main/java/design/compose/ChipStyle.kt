/*
 * Defines a closed set of chip styles, each a singleton that answers every ChipColors query by
 * forwarding it to one fixed ChipColors instance, so callers pick a style instead of a palette.
 */
package design.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Each override passes enabled and selected through unchanged and returns the delegate's State as
 * is; the style adds no color logic of its own.
 */
sealed class ChipStyle(private val delegate: ChipColors): ChipColors {
    @Composable
    override fun borderColor(enabled: Boolean, selected: Boolean): State<Color> {
        return delegate.borderColor(enabled, selected)
    }
    @Composable
    override fun bgColor(enabled: Boolean, selected: Boolean): State<Color> {
        return delegate.bgColor(enabled, selected)
    }
    @Composable
    override fun iconColor(enabled: Boolean, selected: Boolean): State<Color> {
        return delegate.iconColor(enabled, selected)
    }
    @Composable
    override fun mainColor(enabled: Boolean, selected: Boolean): State<Color> {
        return delegate.mainColor(enabled, selected)
    }
    object PrimaryStyle : ChipStyle(ChipColors.ChipAddColors) {
    }
    object SecondaryStyle : ChipStyle(ChipColors.ChipCheckboxColors) {
    }
    /**
     * Tertiary, Quaternary and Quinary all wrap ChipDefaultColors, so they yield identical colors
     * for the same enabled and selected inputs.
     */
    object TertiaryStyle : ChipStyle(ChipColors.ChipDefaultColors) {
    }
    object QuaternaryStyle : ChipStyle(ChipColors.ChipDefaultColors) {
    }
    object QuinaryStyle : ChipStyle(ChipColors.ChipDefaultColors) {
    }
}
