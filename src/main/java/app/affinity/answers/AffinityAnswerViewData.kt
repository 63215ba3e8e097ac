/*
 * Holds what one question row of an affinity answers list shows, in one of two shapes chosen by
 * whether both people's answers match.
 */
package app.affinity.answers

import androidx.annotation.DrawableRes

sealed class AffinityAnswerViewData {

    /**
     * Matching answers: one answer text, plus each side's nullable picture paired with a drawable
     * resource id.
     */
    data class AffinityAnswerIdentical(
        val question: String,
        val answer: String,
        val mePicture: String?,
        @DrawableRes val mePictureFallback: Int,
        val otherPicture: String?,
        @DrawableRes val otherPictureFallback: Int
    ) : AffinityAnswerViewData()

    /**
     * Different answers: each side keeps its own text.
     */
    data class AffinityAnswerDifferent(
        val question: String,
        val meAnswer: String,
        val mePicture: String?,
        @DrawableRes val mePictureFallback: Int,
        val otherAnswer: String,
        val otherPicture: String?,
        @DrawableRes val otherPictureFallback: Int
    ) : AffinityAnswerViewData()

}
