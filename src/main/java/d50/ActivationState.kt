package d50

/**
 * Only two states, so a when over them needs no else branch.
 */
sealed class ActivationState {
    object Active : ActivationState()
    object Inactive : ActivationState()
}
