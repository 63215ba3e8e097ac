package step

/**
 * The host of the profile capture steps (IxleNorActivity), as its step fragments see it. It is the
 * step flow host of [stepper.AppComponent] too, so the criteria questions ([ixlenor.criteria.ScreenBuilder])
 * run in it: a question that is done moves the host to the next step.
 */
interface AppComponent : stepper.AppComponent {
    /** The current step could not load: the host shows its error view. */
    fun showError()

    /** Loads the profile again, then moves on by one step. */
    fun retryLoad()

    /** The current step is done: the host shows the next step, or ends the flow after the last. */
    fun popStep()

    override fun onStepDone() = popStep()

    override fun onStepChanged() = Unit

    override fun onStepsReady() = Unit
}
