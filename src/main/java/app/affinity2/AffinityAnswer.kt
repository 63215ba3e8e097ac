/*
 * Models one question answered by two members: a single shared answer when they match, otherwise
 * both answers kept apart.
 */
package app.affinity2

sealed class AffinityAnswer {

    abstract val questionKey: String
    abstract val questionTitle: String

    data class AffinityAnswerIdentical(
        override val questionKey: String,
        override val questionTitle: String,
        val answer: String
    ) : AffinityAnswer()

    /**
     * Here meAnswer and otherAnswer hold each side's differing answer.
     */
    data class AffinityAnswerDifferent(
        override val questionKey: String,
        override val questionTitle: String,
        val meAnswer: String,
        val otherAnswer: String
    ) : AffinityAnswer()

}
