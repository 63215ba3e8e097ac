package premiumdomain

/**
 * Checks whether the settings' Premium section is offered to the member; the result goes to the
 * presenter it was built with.
 */
interface EligibilityInteractor {
    fun checkEligibility()
}
