/*
 * Receives the outcome of a fetch: either the results or the error.
 */
package venus

interface ResultsPresenter {

    fun onSuccess(venusResults: VenusResults)

    fun onError(throwable: Throwable)

}
