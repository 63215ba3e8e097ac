/*
 * Callback pair that lets a caller react separately to taps on an answer and taps on its action.
 */
package app.lorvilix

interface ChoiceActionListener {
    fun onAnswerClick()
    fun onActionClick()
}
