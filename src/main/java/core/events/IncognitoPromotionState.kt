package core.events

/**
 * State of the incognito promotion layer: shown, closed by the member, or its flow completed.
 */
sealed class IncognitoPromotionState {
    object Visible : IncognitoPromotionState()
    object Dismissed : IncognitoPromotionState()
    object Completed : IncognitoPromotionState()
}
