package stepper

/**
 * A step fragment: the host attaches itself when the fragment is attached and tracks the step's
 * screen under [trackingName].
 */
interface TrackedStep {
    fun attachTo(component: AppComponent)

    fun trackingName(): String
}
