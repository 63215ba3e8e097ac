package stepper

/**
 * The host of a step flow (the affinity questionnaire activity), as its step fragments see it.
 */
interface AppComponent {
    /** The current step is ready to be shown. */
    fun showContent()

    /** The current step changed its content. */
    fun onStepChanged()

    /** The steps are known. */
    fun onStepsReady()

    /** The current step is done: the host shows the next one, or ends the flow after the last. */
    fun onStepDone()
}
