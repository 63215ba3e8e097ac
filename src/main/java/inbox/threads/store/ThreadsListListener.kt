/*
 * Contract for list events: a refresh, a requested position and reaching the end.
 */
package inbox.threads.store

interface ThreadsListListener {
    fun onRefresh()
    fun onPositionRequested(position: Int)
    fun onListEnded()
}
