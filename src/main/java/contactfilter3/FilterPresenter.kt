/*
 * Callback that receives the result of a filter update, either success or the error that stopped
 * it.
 */
package contactfilter3

interface FilterPresenter {

    fun onSuccess()

    fun onError(throwable: Throwable)

}
