/*
 * Contract for fetching the following page and appending it to held data.
 */
package attendeelist

interface NextPageLoadable {
    fun loadNextPage()
}
