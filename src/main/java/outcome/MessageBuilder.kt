package outcome

/**
 * What became of an interaction sent by [interactions.SingleInteractionViewModel].
 */
sealed class MessageBuilder {
    object Success : MessageBuilder()
    object PaymentRequired : MessageBuilder()
    object Error : MessageBuilder()
}
