package design.compose

/**
 * The badge defaults to null; the route identifies the destination.
 */
public data class NavigationItemViewData(
    public val label: String,
    @l0.v_2
    public val iconResId: Int,
    public val badge: RemoteConfig? = null,
    public val route: String
)
