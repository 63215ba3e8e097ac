/*
 * Closed set of reactivation outcomes passed to the display callback.
 */
package app.reactivation

sealed class ReactivationDisplayState {
    object DisplayError : ReactivationDisplayState()

    object DisplaySuccess : ReactivationDisplayState()
}
