/*
 * Declares the single execute call that implementations use to run their work.
 */
package garletia

interface GarleTiaInteractor {
    fun execute()
}
