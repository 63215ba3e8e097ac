package interactors

/**
 * Checks whether seeing the previous profile must be paid for and reports it to its
 * previousprofilecore.PreviousProfileCallback.
 */
interface PreviousProfileInteractor {
    fun load()
}
