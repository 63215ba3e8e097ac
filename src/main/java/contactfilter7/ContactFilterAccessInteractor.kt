/*
 * Runs one check of Contact Filter access and reports the outcome.
 */
package contactfilter7

interface ContactFilterAccessInteractor {
    fun execute()
}
