/*
 * Single entry point that fetches threads and reports results through side effects.
 */
package inbox.thread

interface InboxThreadLoader {
    fun load() : Unit
}
