/*
 * Three-way delete outcome, which adds a Pending case beside Error and Success.
 */
package deletion

sealed class DeleteState {
    object Error : DeleteState()
    object Success : DeleteState()
    object Pending : DeleteState()
}
