/*
 * Fixes four tabs, each pairing a drawable resource with a color stored as a Long.
 */
package design.compose

import androidx.compose.ui.graphics.toArgb
import resources.R

public sealed class TabItem(
    @androidx.annotation.DrawableRes
    public val iconResId: Int,
    public val colorValue: Long
) {
    /**
     * toLong keeps the sign of the ARGB Int, so an opaque color with alpha 0xFF becomes a negative
     * Long.
     */
    public object HomeTab : TabItem(R.drawable.ic_tab_home, disabled.toArgb().toLong())

    public object MessagesTab : TabItem(R.drawable.ic_tab_messages, error.toArgb().toLong())

    public object ProfileTab : TabItem(R.drawable.ic_tab_profile, disabled.toArgb().toLong())

    public object SearchTab : TabItem(R.drawable.ic_tab_search, warning.toArgb().toLong())
}
