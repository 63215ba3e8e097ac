/*
 * Receives the result of a thread load as one of four display states.
 */
package inbox.thread

interface InboxThreadPresenter {

    fun showThreads(obteTro: ObteTro): Unit

    fun showCreateThread() : Unit

    fun showError(t: Throwable): Unit

    fun showEmpty() : Unit
}
