package accesspresentation

import videocall.menu.CallAccessState

/** What the profile's video call entry shows: the member's call access, or the failure to read it. */
sealed class AccessState {
    data class Loaded(val status: CallAccessState) : AccessState()
    data class Error(val error: Throwable) : AccessState()
}
