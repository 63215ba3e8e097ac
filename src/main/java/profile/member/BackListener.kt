/*
 * Callback contract with one method, onBack, taking no arguments and returning nothing.
 */
package profile.member

interface BackListener {
    fun onBack()
}
