/*
 * Models each kind of profile-capture step as a sealed hierarchy, with a type string and a
 * skippable flag for every step. Singleton objects carry fixed type constants, while the
 * data-class steps carry their type in step. ProfileStep and SearchStep also hold a key.
 */
package profile.capture

sealed class Step(private val skippable: Boolean = false) {

    open fun isSkippable(): Boolean {
        return skippable
    }

    /**
     * The when expression must cover every sealed subclass, so adding a step kind requires a new
     * branch here.
     */
    fun type(): String {
        return when (this) {
            is ProfileStep -> step
            is SearchStep -> step
            is PhotoStep -> PhotoStep.STEP_TYPE
            is NoValueStep -> step
            AddEssayStep -> AddEssayStep.STEP_TYPE
            AddPromptStep -> AddPromptStep.STEP_TYPE
        }
    }

    object PhotoStep : Step() {
        const val STEP_TYPE = "PHOTO"
    }

    object AddEssayStep : Step() {
        const val STEP_TYPE = "ADD_ESSAY"
    }

    object AddPromptStep : Step() {
        const val STEP_TYPE = "ADD_PROMPT"
    }

    data class NoValueStep(val step: String) : Step()
    data class ProfileStep(
            val step: String,
            val key: String,
            private val preFilled: Boolean = false
    ) : Step() {
        /**
         * A ProfileStep is skippable exactly when pre-filled. The other shown steps all keep the
         * constructor default of false.
         */
        override fun isSkippable(): Boolean {
            return preFilled
        }
    }

    data class SearchStep(
            val step: String,
            val key: String,
            private val preFilled: Boolean = false
    ) : Step() {
        /**
         * This mirrors ProfileStep: a SearchStep counts as skippable only when it was created
         * pre-filled.
         */
        override fun isSkippable(): Boolean {
            return preFilled
        }
    }

}
