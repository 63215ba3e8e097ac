/*
 * Receives the outcome of a dispatched call: the call or an error.
 */
package access.call

interface CallPresenter {

    fun onSuccess(call: Call)

    fun onError(error: Throwable)

}
