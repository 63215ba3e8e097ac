package app.profile.interaction

interface ProfileInteractionView {

    /**
     * Called at most once per perform, and never together with showError.
     */
    fun showResult(result: ProfileInteractionResult)

    fun showError(error: Throwable)

}
