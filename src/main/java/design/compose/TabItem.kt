package design.compose

import resources.R

/**
 * Each tab fixes its icon and colour at object creation; colours are raw Long values from the
 * palette.
 */
public sealed class TabItem(
    @l0.v_2
    public val iconResId: Int,
    public val colorValue: Long
) {
    public object HomeTab : TabItem(R.drawable.ic_tab_home, ColorsKt.getDisabled())

    public object MessagesTab : TabItem(R.drawable.ic_tab_messages, ColorsKt.getError())

    public object ProfileTab : TabItem(R.drawable.ic_tab_profile, ColorsKt.getDisabled())

    public object SearchTab : TabItem(R.drawable.ic_tab_search, ColorsKt.getWarning())
}
