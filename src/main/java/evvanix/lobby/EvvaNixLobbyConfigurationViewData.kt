/*
 * Carries two optional lobby texts; either may be null.
 */
package evvanix.lobby

data class EvvaNixLobbyConfigurationViewData(
    val onBoardingFirstHint: String?,
    val waitingListDescription: String?,
)
