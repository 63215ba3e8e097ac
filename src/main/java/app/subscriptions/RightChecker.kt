package app.subscriptions

/**
 * Only the first right returned is considered; any later ones are ignored.
 */
interface RightChecker {

    /**
     * Checks the first right of the user.
     * returns true if that right is eligible and is the expected one,
     * false if it is not eligible or not the expected one,
     * null if there is no right or the rights could not be loaded.
     */
    fun check(): Boolean?

}
