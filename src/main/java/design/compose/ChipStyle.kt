package design.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Each style forwards every colour lookup to its delegate, so styles sharing a delegate render
 * identically.
 */
sealed class ChipStyle(private val delegate: ChipsStyle): ChipsStyle {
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
    object PrimaryStyle : ChipStyle(ChipsStyle.ChipAdd) {
    }
    object SecondaryStyle : ChipStyle(ChipsStyle.ChipCheckbox) {
    }
    object TertiaryStyle : ChipStyle(ChipsStyle.ChipDefault) {
    }
    /**
     * Tertiary, Quaternary and Quinary all use ChipDefault and currently look the same.
     */
    object QuaternaryStyle : ChipStyle(ChipsStyle.ChipDefault) {
    }
    object QuinaryStyle : ChipStyle(ChipsStyle.ChipDefault) {
    }
}
