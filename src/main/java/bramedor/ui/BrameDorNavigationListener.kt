/*
 * Lets onboarding child screens make their container advance, step back or close.
 */
package bramedor.ui

interface BrameDorNavigationListener {

    fun showOnboarding()
    fun goBack()
    fun close()
}
