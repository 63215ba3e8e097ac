package d50

/**
 * Sealed, so a when over Visible and Hidden is exhaustive.
 */
sealed class VisibilityState {
    object Visible : VisibilityState()
    object Hidden : VisibilityState()
}
