package settings.boost.state

/** What the settings' boost section shows. */
sealed class SettingsBoostState {
    /** No section: no boosts to show, a store member, or the boosts could not be read. */
    object Hidden : SettingsBoostState()

    /** The boosts left, their use-by date (none when no boost is left), and whether the refill can be stopped. */
    data class Boosts(val count: String, val useBy: String?, val isCancelable: Boolean) : SettingsBoostState()

    /** The automatic refill of boosts is stopped. */
    object RefillStopped : SettingsBoostState()
}
