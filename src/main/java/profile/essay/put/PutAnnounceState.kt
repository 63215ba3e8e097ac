/*
 * Result of saving the announce text: success or error, with no payload.
 */
package profile.essay.put

sealed class PutAnnounceState {
    object SuccessState : PutAnnounceState()
    object ErrorState : PutAnnounceState()
}
