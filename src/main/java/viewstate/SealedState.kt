package viewstate

/**
 * The four display states a screen can be in.
 */
sealed class SealedState {
    object Empty : SealedState()
    object Loading : SealedState()
    object Success : SealedState()
    object Failure : SealedState()
}
