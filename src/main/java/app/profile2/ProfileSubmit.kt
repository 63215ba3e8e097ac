/*
 * Entry point that starts a profile submission without arguments or result.
 */
package app.profile2

interface ProfileSubmit {
    fun submit()
}
