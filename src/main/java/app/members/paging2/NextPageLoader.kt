/*
 * Declares a single no-argument operation for loading a further page.
 */
package app.members.paging2

interface NextPageLoader {
    fun loadNextPage()
}
