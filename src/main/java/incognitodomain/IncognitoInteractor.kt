package incognitodomain

/**
 * Turns incognito mode on or off and reports the outcome.
 */
interface IncognitoInteractor {
    fun enableIncognito(enabled: Boolean)
}
