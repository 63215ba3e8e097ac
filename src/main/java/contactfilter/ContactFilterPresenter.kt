/*
 * Receives the interactor's outcome: either a result, or no access with an optional cause.
 */
package contactfilter

interface ContactFilterPresenter {

    fun presentResult(result: ContactFilterResult)
    fun presentNoAccess(e: Throwable? = null)

}
