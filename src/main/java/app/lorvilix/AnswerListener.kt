package app.lorvilix

/**
 * AnswerListener: callback to return the answer choice
 */
interface AnswerListener {

    /**
     * callback which returns:
     *
     * @param answerKind the answer kind selected
     * @param answerType the answer type of the thematic question selected
     */
    fun onAnswerSelected(answerKind: AnswerKind?, answerType: Int)
    /**
     * Called when the user chooses to clear the answer, with the same kind and type as
     * onAnswerSelected.
     */
    fun onAnswerCleared(answerKind: AnswerKind?, answerType: Int)
}
