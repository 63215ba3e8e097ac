/*
 * Wraps the loaded thread list, which the loader checks for emptiness.
 */
package inbox.thread

data class ObteTro(
    val listInboxThread: List<InboxThread>,
)
