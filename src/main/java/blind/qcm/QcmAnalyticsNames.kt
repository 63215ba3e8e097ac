/*
 * Holds constant strings for QCM analytics: question and answer names, screen paths under one
 * shared prefix, and event names built from a private brand name. Every value is a compile-time
 * constant, so callers read them directly with no setup or instance.
 */
package blind.qcm

object QcmAnalyticsNames {
    object QcmQuestions {
        const val QUESTION_1 = "Question1"
        const val QUESTION_2 = "Question2"
        const val QUESTION_3 = "Question3"
        const val ANSWER_1 = "Answer1"
        const val ANSWER_2 = "Answer2"
        const val ANSWER_3 = "Answer3"
    }

    object QcmScreenPaths {
        /**
         * The trailing slash joins each path cleanly, e.g. "/rendezvousadeux/QcmFirstQuestion".
         */
        private const val PREFIX = "/rendezvousadeux/"
        const val FIRST_QUESTION_PATH = "${PREFIX}QcmFirstQuestion"
        const val SECOND_QUESTION_PATH = "${PREFIX}QcmSecondQuestion"
        const val THIRD_QUESTION_PATH = "${PREFIX}QcmThirdQuestion"
        const val FIRST_ANSWER_PATH = "${PREFIX}QcmFirstAnswer"
        const val SECOND_ANSWER_PATH = "${PREFIX}QcmSecondAnswer"
        /**
         * Like the other paths this uses the prefix alone, giving
         * "/rendezvousadeux/QcmThirdAnswer".
         */
        const val THIRD_ANSWER_PATH = "${PREFIX}QcmThirdAnswer"
    }

    object QcmEvents {
        /**
         * Each event joins the brand name with a suffix, e.g. "Blind2Date_Qcm_Display".
         */
        const val DISPLAY = "${BrandNames.NAME}_Qcm_Display"
        const val COUNTDOWN_DISPLAY = "${BrandNames.NAME}_QcmCountdown_Display"
        const val CLOSE_TAP = "${BrandNames.NAME}_QcmClose_Tap"
    }

    /**
     * Private, so the brand name is reachable only through the event strings above.
     */
    private object BrandNames {
        const val NAME = "Blind2Date"
    }
}
