/*
 * A single operation that asks for the next page of already loaded data.
 */
package members.paging

interface Refreshable {

    fun loadNextPage()

}
