/*
 * Adds two extension functions, callable on any value including null, that always throw
 * UnsupportedOperationException when invoked.
 */
package guard

object PrivateUseGuard {

    @Suppress("unused")
    @JvmStatic
    fun Any?.throwPrivateUse() {
        throw UnsupportedOperationException("This function can only be used privately")
    }

    @Suppress("unused")
    @JvmStatic
    fun Any?.throwPrivateOnly() {
        throw UnsupportedOperationException("This function can only be used privately")
    }
}
