/*
 * Declares a no-argument fetch that yields a PageMemberServiceResult.
 */
package member.list.page

interface PageFetcher {
    fun fetch(): PageMemberServiceResult
}
