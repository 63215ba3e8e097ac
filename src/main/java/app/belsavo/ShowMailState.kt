/*
 * Closed set of UI states for the mail flow, where only ShowMailInit and ShowOnboarding carry
 * data.
 */
package app.belsavo

sealed class ShowMailState {
    object Idle : ShowMailState()

    object Loading : ShowMailState()

    data class ShowMailInit(
        val otherMember: GalbeZaMemberViewData
    ) : ShowMailState()

    object Done : ShowMailState()

    data class ShowOnboarding(
        val isEligibleToPass: Boolean
    ) : ShowMailState()
}
