/*
 * Constant strings for feedback analytics: event names for the like-app, rating and care layers,
 * popup source labels and popin names. The popup rules in this package pass PopupEvents values to
 * FeedbackDialog.newInstance to tag where a dialog came from.
 */
package feedback.layers

object FeedbackAnalytics {
    const val reputationEvent = "eReputation"

    object LayerEvents {
        /**
         * Displayed
         */
        const val likeAppDisplay = "Layer_Likeapp Display"

        const val likeAppClick = "Layer_Likeapp Click"

        const val likeAppClose = "Layer_Likeapp Close"

        /**
         * Displayed
         */
        const val ratingDisplay = "Layer_Rating Display"

        const val ratingClick = "Layer_Rating Click"

        const val ratingClose = "Layer_Rating Close"

        /**
         * Displayed
         */
        const val careDisplay = "Layer_Care Display"

        /**
         * Message sent
         */
        const val careSentMessage = "Layer_Care Sent Message"

        const val careClose = "Layer_Care Close"
    }

    object PopupEvents {
        const val subJ1 = "SubJ+1"
        const val push = "Push"
        /**
         * FeedbackBelleVoPopupRule passes this label, whose value is "Mutual Match".
         */
        const val belleVo = "Mutual Match"
        const val meOption = "ME"
        const val swipe = "Swipe"
        /**
         * The leading space in yes and no is part of each value, so trimming it changes the
         * emitted string.
         */
        const val yes = " Yes"
        const val no = " No"
    }

    object PopinEvents {
        const val feedbackLayer = "Popin_Feedback_layer"
        const val redirectionYesLayer = "Popin_RedirectionYes_Feedback_layer"
        const val redirectionNoLayer = "Popin_RedirectionNo_Feedback_layer"
        const val swipeLayer = "Layer-swipe"
    }
}
