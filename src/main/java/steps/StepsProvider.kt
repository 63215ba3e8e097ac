package steps

/**
 * The ordered step names of a capture flow.
 */
interface StepsProvider {
    fun steps(): Set<String>
}
