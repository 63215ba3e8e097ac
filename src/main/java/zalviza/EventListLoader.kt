/*
 * Declares a single call, with no result, that starts loading the event list.
 */
package zalviza

interface EventListLoader {
    fun getEventList()
}
