/*
 * View states for onboarding: unavailable, or titles plus a tracking label.
 */
package video.call.onboarding

internal sealed class AccessViewState {

    object Unavailable : AccessViewState()

    data class Onboarding(
        val toolbarTitle: String,
        val title: String,
        val labelTracking: String
    ) : AccessViewState()

}
