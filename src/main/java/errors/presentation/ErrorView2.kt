/*
 * Screen actions ErrorPresenter invokes for each save-request outcome.
 */
package errors.presentation

interface ErrorView2  {

    fun showInvalidNickname()
    fun close()
    fun enableSave()
    fun closeWithSuccess()

}
