package viewstate

/**
 * The display states a screen can be in; Idle, Ready, Completed and Hidden are the preview
 * player's (loading, ready to play, playing, no preview).
 */
sealed class SealedState {
    object Empty : SealedState()
    object Loading : SealedState()
    object Success : SealedState()
    object Failure : SealedState()
    object Idle : SealedState()
    object Ready : SealedState()
    object Completed : SealedState()
    object Hidden : SealedState()
}
